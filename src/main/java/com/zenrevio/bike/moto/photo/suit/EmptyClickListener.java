/*
 * Click handler that holds an Editor_Text but ignores every click.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class EmptyClickListener
        implements View.OnClickListener
{
    final Editor_Text editor;

    EmptyClickListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onClick(View v) {
    }
}
