/*
 * On click, shows an alert dialog whose three buttons set the text view's gravity to right, centre
 * or left. Each button's listener is given this object and reads its editor field to reach the
 * text view.
 */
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
        // The positive, negative and neutral slots serve only as three button places and carry no
        // accept or cancel meaning.
        menuAlert.setButton(AlertDialog.BUTTON_POSITIVE, "RIGHT", new GravityRightListener(this));
        menuAlert.setButton(AlertDialog.BUTTON_NEGATIVE, "CENTER", new GravityCenterListener(this));
        menuAlert.setButton(AlertDialog.BUTTON_NEUTRAL, "LEFT", new GravityLeftListener(this));
        menuAlert.show();
    }
}
