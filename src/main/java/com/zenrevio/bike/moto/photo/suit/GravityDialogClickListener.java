package com.zenrevio.bike.moto.photo.suit;

import android.app.AlertDialog;
import android.view.View;

class GravityDialogClickListener
        implements View.OnClickListener
{
    final Editor_Text editor;

    GravityDialogClickListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        AlertDialog menuAlert = new AlertDialog.Builder(editor).create();
        menuAlert.setTitle("Gravity Position");
        // The button constants -1, -2 and -3 are AlertDialog's positive, negative and neutral
        // buttons.
        menuAlert.setButton(-1, "RIGHT", new GravityRightListener(this));
        menuAlert.setButton(-2, "CENTER", new GravityCenterListener(this));
        menuAlert.setButton(-3, "LEFT", new GravityLeftListener(this));
        menuAlert.show();
    }
}
