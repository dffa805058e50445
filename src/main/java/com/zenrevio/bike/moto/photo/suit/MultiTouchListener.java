/*
 * Turns raw touch events into changes of the view's own transform and reports them to a
 * MultiTouchCallback. A one-finger drag past the touch slop moves the view and calls onMove; a
 * second finger scales and rotates it; a touch that never moved calls onClick on release. last
 * holds the dragging finger's previous point and lastSpan the previous vector between two fingers.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.libs.image.erase.Vector2D;

/**
 * One finger drags the view, two fingers zoom and turn it. Points are taken in the parent's
 * coordinates, so they do not change as the view moves.
 */
class MultiTouchListener implements View.OnTouchListener {
    private final MultiTouchCallback callback;
    private float[] last = new float[2];
    private Vector2D lastSpan;
    private boolean moved;

    MultiTouchListener(MultiTouchCallback callback) {
        this.callback = callback;
    }

    private static float[] onParent(View view, MotionEvent event, int index) {
        // getMatrix carries the view's translation, scale and rotation, so the mapped points are
        // in the parent's frame.
        float[] p = {event.getX(index), event.getY(index)};
        view.getMatrix().mapPoints(p);
        return p;
    }

    private static Vector2D span(View view, MotionEvent event) {
        float[] a = onParent(view, event, 0), b = onParent(view, event, 1);
        Vector2D v = new Vector2D();
        v.set(b[0] - a[0], b[1] - a[1]);
        return v;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float[] p = onParent(view, event, 0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                moved = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger makes the gesture a transform, so lifting the fingers never
                // counts as a tap.
                moved = true;
                lastSpan = span(view, event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays goes on dragging from where it is.
                last = onParent(view, event, event.getActionIndex() == 0 ? 1 : 0);
                // Returns before last = p, because p is finger 0, which may be the finger lifting.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    Vector2D span = span(view, event);
                    // Scale follows the span's length: spreading the fingers from 40 px to 80 px
                    // apart doubles the current scale.
                    float length = span.length(), scale = view.getScaleX() * length / lastSpan.length();
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(view.getRotation() + Vector2D.angleBetween(lastSpan, span));
                    span.set(span.x * length, span.y * length);
                    lastSpan = span;
                } else {
                    float dx = p[0] - last[0], dy = p[1] - last[1];
                    // Below the touch slop, jitter neither moves the view nor spoils a tap. The
                    // early return also keeps last at the start point, so distance is measured
                    // from there.
                    if (!moved && Math.hypot(dx, dy) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                        return true;
                    }
                    moved = true;
                    view.setTranslationX(view.getTranslationX() + dx);
                    view.setTranslationY(view.getTranslationY() + dy);
                    callback.onMove(dx, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    callback.onClick(event);
                }
                break;
        }
        last = p;
        return true;
    }
}
