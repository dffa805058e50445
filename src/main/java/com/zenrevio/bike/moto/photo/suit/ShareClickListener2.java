/*
 * On click, takes the current and previous stickers out of edit mode, then captures the container
 * and starts a SaveImageTask that shares the image.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class ShareClickListener2
        implements View.OnClickListener
{
    final Editor_Text editor;

    ShareClickListener2(Editor_Text editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        if (Editor_Text.currentSelected != null) {
            Editor_Text.currentSelected.setInEdit(false);
        }
        if (Editor_Text.previousSelected != null) {
            Editor_Text.previousSelected.setInEdit(false);
        }
        // The capture runs only after edit mode has been cleared on both stickers.
        new SaveImageTask(editor, Editor_Text.captureView(editor.container), true).execute();
    }
}
