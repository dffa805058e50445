/*
 * On click, takes both the current and previous selected stickers, which are held in static fields
 * of Editor_Text, out of edit mode.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class ClearEditClickListener implements View.OnClickListener {
    final Editor_Text editor;

    ClearEditClickListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        // Either selection field may be null before anything has been picked, so each one is
        // checked separately.
        if (Editor_Text.currentSelected != null) {
            Editor_Text.currentSelected.setInEdit(false);
        }
        if (Editor_Text.previousSelected != null) {
            Editor_Text.previousSelected.setInEdit(false);
        }
    }
}
