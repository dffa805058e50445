/*
 * Handles the main sticker button: it hides the background panel, then opens the sticker dialog in
 * mode 0 if an image is chosen, or shows a toast if not.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;
import android.widget.Toast;

class MainButtonClickListener implements View.OnClickListener {
    final Editor_Main editor;

    MainButtonClickListener(final Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // The background panel is hidden before either branch runs.
        this.editor.backgroundLayout.setVisibility(View.GONE);

        if (this.editor.imageSelected) {
            this.editor.touchListener.reset();

            // BackgroundViewClickListener sets 1 on the same path.
            this.editor.dialogType = 0;
            this.editor.showStickerDialog();
        } else {
            Toast.makeText(this.editor.getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
        }
    }
}
