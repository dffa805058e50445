/*
 * Handles a tap on the background button: when an image is chosen it clears touch state and opens
 * the sticker dialog in mode 1, otherwise it only shows a toast.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;
import android.widget.Toast;

class BackgroundViewClickListener implements View.OnClickListener {
    final Editor_Main editor;

    BackgroundViewClickListener(final Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        if (this.editor.imageSelected) {
            this.editor.touchListener.reset();

            // MainButtonClickListener sets 0 on the same path.
            this.editor.dialogType = 1;
            this.editor.showStickerDialog();
        } else {
            Toast.makeText(this.editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
