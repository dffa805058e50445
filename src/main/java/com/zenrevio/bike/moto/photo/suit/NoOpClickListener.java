/*
 * Click handler that holds an Editor_Text but does nothing when clicked.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class NoOpClickListener
        implements View.OnClickListener
{
    final Editor_Text editor;

    NoOpClickListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
    }
}
