/*
 * Clears the editor's touch state on each touch of the canvas.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class CanvasTouchListener implements View.OnTouchListener {
    final Editor_Main editor;

    CanvasTouchListener(final Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        this.editor.touchListener.reset();
        // Returning false leaves the event unconsumed, so the view's other handling still runs.
        return false;
    }
}
