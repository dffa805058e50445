/*
 * Colour-picker callback that stores the chosen colour on the editor and applies it to the text
 * view; cancelling changes nothing.
 */
package com.zenrevio.bike.moto.photo.suit;


import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener
        implements AmbilWarnaDialog.OnAmbilWarnaListener
{
    final Editor_Text editor;

    TextColorPickerListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        editor.textColor = color;
        editor.textView.setTextColor(color);
    }
}
