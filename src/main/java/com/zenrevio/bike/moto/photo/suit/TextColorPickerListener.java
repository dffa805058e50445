package com.zenrevio.bike.moto.photo.suit;

import android.graphics.Color;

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
        // The picked ARGB int is formatted as eight hex digits and parsed back, for example
        // 0xff112233 becomes "#ff112233", which keeps the alpha.
        editor.textColor = color;
        editor.textView.setTextColor(Color.parseColor(String.format("#%08x", Integer.valueOf(color))));
    }
}
