/*
 * Colour-picker callback that stores the chosen shadow colour on the editor; cancelling leaves the
 * shadow as it was.
 */
package com.zenrevio.bike.moto.photo.suit;


import yuku.ambilwarna.AmbilWarnaDialog;

class ShadowColorPickerListener
        implements AmbilWarnaDialog.OnAmbilWarnaListener
{
    final Editor_Text editor;

    ShadowColorPickerListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onCancel(AmbilWarnaDialog ambilWarnaDialog) {
    }

    public void onOk(AmbilWarnaDialog ambilWarnaDialog, int color) {
        // Reapplies the shadow using the stored radius and offsets.
        editor.shadowColor = color;
        editor.textView.setShadowLayer(editor.shadowRadius, editor.shadowDx, editor.shadowDy, editor.shadowColor);
    }
}
