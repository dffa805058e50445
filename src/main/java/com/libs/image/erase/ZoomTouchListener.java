package com.libs.image.erase;

import android.view.MotionEvent;
import android.view.View;

/** Zoom tool on mainLayout: two fingers scale it, one finger drags it. */
public class ZoomTouchListener implements View.OnTouchListener {
    private float startRawX, startRawY, startTransX, startTransY;
    private float startDistance, startScale;
    private boolean pinching;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pinching = false;
                // Raw screen coordinates don't move with the view's own translation, so dragging
                // doesn't feed back on itself.
                startRawX = event.getRawX();
                startRawY = event.getRawY();
                startTransX = view.getTranslationX();
                startTransY = view.getTranslationY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Local distances shrink as the view grows, so times the scale gives screen pixels.
                startDistance = distance(event) * view.getScaleX();
                startScale = view.getScaleX();
                // Two fingers at the same spot give distance zero; pinching then stays off so the
                // move step never divides by zero.
                pinching = startDistance > 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() > 1) {
                    // For example, fingers 200 screen pixels apart at scale 1 that spread to 400
                    // give scale 2.
                    float scale = startScale * distance(event) * view.getScaleX() / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                } else if (!pinching) {
                    // A pinch is not followed by a drag until every finger is lifted.
                    view.setTranslationX(startTransX + event.getRawX() - startRawX);
                    // A lone MOVE with no DOWN uses the start values of the previous gesture.
                    view.setTranslationY(startTransY + event.getRawY() - startRawY);
                }
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1), dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
