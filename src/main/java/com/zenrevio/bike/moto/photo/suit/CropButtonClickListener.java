/*
 * Click handler for the main editor: resets its touch listener first, then shows the dialog from
 * showEraseDialog.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

/** Opens the list of saved cut-outs. */
class CropButtonClickListener implements View.OnClickListener {
    final Editor_Main editor;

    CropButtonClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        editor.touchListener.reset();
        editor.showEraseDialog();
    }
}
