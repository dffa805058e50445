/*
 * The matrix holds the sticker's whole placement from bitmap to view pixels; corners() sets it
 * once the view has a size and maps the bitmap's corners through it, and onDraw and onTouchEvent
 * both work from those corners. A drag adds a translation, the scale handle adds a scale and
 * rotation about the current centre, and the listener hears of deletes and of each touch that
 * grabs the sticker.
 */
package com.libs.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.libs.image.erase.Vector2D;

/**
 * A bitmap on a view that fills its parent. One finger drags it; in edit mode a frame shows, the
 * top-left handle deletes it and the bottom-right handle scales and turns it about its centre.
 */
public class StickerView extends View {
    private static final int NONE = 0, DRAG = 1, TURN = 2;
    private Bitmap bitmap;
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /**
     * Handle radius: 14 dp in pixels; the frame lines are a sixth of it wide.
     */
    private final float radius;
    private boolean placed, inEdit;
    private int mode = NONE;
    /**
     * Previous touch point; each move applies the change since it, so it is updated after every
     * handled event.
     */
    private float lastX, lastY;
    private StickerOperationListener listener;

    public StickerView(Context context) {
        super(context);
        radius = 14 * getResources().getDisplayMetrics().density;
    }

    public void setImageResource(int resId) {
        setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Cleared so the next corners() call replaces the whole matrix with a fresh centred
        // placement.
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(StickerOperationListener listener) {
        this.listener = listener;
    }

    /** The bitmap's corners on the view: top-left, top-right, bottom-right, bottom-left. */
    private float[] corners() {
        // Before layout the width is 0, so placement waits until the view has a size.
        if (!placed && getWidth() > 0) {
            // Starts centred, its longer side half the view's shorter side.
            float s = Math.min(getWidth(), getHeight()) / 2f / Math.max(bitmap.getWidth(), bitmap.getHeight());
            // Example: a 400x200 bitmap on a 1000x800 view gives s = 800 / 2 / 400 = 1 and an
            // offset of (300, 300).
            matrix.setScale(s, s);
            matrix.postTranslate((getWidth() - s * bitmap.getWidth()) / 2, (getHeight() - s * bitmap.getHeight()) / 2);
            placed = true;
        }
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] p = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(p);
        return p;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float[] c = corners();
        canvas.drawBitmap(bitmap, matrix, paint);
        if (!inEdit) {
            return;
        }
        paint.setStrokeWidth(radius / 6);
        paint.setColor(Color.WHITE);
        // The modulo wraps the last corner back to the first, closing the frame.
        for (int i = 0; i < 8; i += 2) {
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], paint);
        }
        paint.setColor(Color.RED);
        canvas.drawCircle(c[0], c[1], radius, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawCircle(c[4], c[5], radius, paint);
        paint.setColor(Color.WHITE);
        float d = radius / 2;
        canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, paint);
        canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, paint);
        canvas.drawLine(c[4] - d, c[5] - d, c[4] + d, c[5] + d, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        float[] c = corners();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The delete handle is tested first, so it wins where the two handles overlap, and
                // no drag starts.
                if (inEdit && Math.hypot(x - c[0], y - c[1]) <= radius) {
                    if (listener != null) {
                        listener.onDelete();
                    }
                    return true;
                }
                // The touch is mapped back into bitmap coordinates, so the hit test follows the
                // sticker's rotation and scale.
                float[] p = {x, y};
                Matrix inverse = new Matrix();
                matrix.invert(inverse);
                inverse.mapPoints(p);
                if (inEdit && Math.hypot(x - c[4], y - c[5]) <= radius) {
                    mode = TURN;
                } else if (p[0] >= 0 && p[1] >= 0 && p[0] <= bitmap.getWidth() && p[1] <= bitmap.getHeight()) {
                    mode = DRAG;
                } else {
                    // Returning false on a down lets the touch reach views beneath, and this view
                    // gets no more events of that gesture.
                    return false;
                }
                if (listener != null) {
                    listener.onEdit(this);
                    listener.onTop(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == TURN) {
                    // The centre is the midpoint of opposite corners, which holds under any scale
                    // or rotation.
                    float cx = (c[0] + c[4]) / 2, cy = (c[1] + c[5]) / 2;
                    Vector2D from = new Vector2D(), to = new Vector2D();
                    from.set(lastX - cx, lastY - cy);
                    to.set(x - cx, y - cy);
                    if (from.length() > 0 && to.length() > 0) {
                        // The scale is the ratio of the finger's distances from the centre: moving
                        // from 100 to 150 pixels away scales by 1.5.
                        float s = to.length() / from.length();
                        matrix.postScale(s, s, cx, cy);
                        matrix.postRotate(Vector2D.angleBetween(from, to), cx, cy);
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }
}
