package com.libs.image.erase;

import android.graphics.PointF;

/**
 * A PointF with in-place normalisation, used to measure rotation between two directions.
 */
public class Vector2D extends PointF {
    public static float angleBetween(Vector2D v1, Vector2D v2) {
        double angle1, angle2;
        // Both arguments are normalised in place, so the callers' vectors are changed.
        v1.normalize();
        v2.normalize();

        angle1 = Math.atan2(v1.y, v1.x);
        angle2 = Math.atan2(v2.y, v2.x);
        // Returns degrees from v1 to v2, positive from +x towards +y (clockwise on screen, where y
        // points down). The result is not wrapped and can range from -360 to 360.
        return (float) (180.0 / Math.PI * (angle2 - angle1));
    }

    public void normalize() {
        // A zero-length vector divides by zero here, giving NaN components.
        float length = (float) Math.sqrt(x * x + y * y);
        x /= length;
        y /= length;
    }
}
