/*
 * Passes the bitmap behind faceImage, and the view itself, to Editor_Main.flipHorizontally. A null
 * drawable, or one that isn't a BitmapDrawable, fails the instanceof check, so the tap then does
 * nothing.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Mirrors the picture the face shows now. */
class FlipButtonClickListener implements View.OnClickListener {
    final Editor_Main editor;

    FlipButtonClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        Drawable face = editor.faceImage.getDrawable();
        if (face instanceof BitmapDrawable) {
            Editor_Main.flipHorizontally(((BitmapDrawable) face).getBitmap(), editor.faceImage);
        }
    }
}
