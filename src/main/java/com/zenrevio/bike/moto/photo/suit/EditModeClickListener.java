/*
 * Click handler that turns editing off on its Editor_Text by calling setEditing with false.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class EditModeClickListener
        implements View.OnClickListener
{
    final Editor_Text editor;

    EditModeClickListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.setEditing(false);
    }
}
