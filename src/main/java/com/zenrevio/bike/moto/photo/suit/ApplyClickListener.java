/*
 * Click handler that asks the owning Editor_Text to show its options by calling showOptions with
 * true.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class ApplyClickListener
        implements View.OnClickListener
{
    final Editor_Text editor;

    ApplyClickListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
        editor.showOptions(true);
    }
}
