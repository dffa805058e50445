/*
 * Opens a color picker dialog over the editor; the dialog reports back through
 * ColorPickedListener, which applies the chosen color to the background.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.graphics.Color;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickerOpenListener implements View.OnClickListener {
    final Editor_Main editor;

    ColorPickerOpenListener(final Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View view) {
        // opens the color picker with red preselected
        new AmbilWarnaDialog(this.editor, Color.RED, true, new ColorPickedListener(this)).show();
    }
}
