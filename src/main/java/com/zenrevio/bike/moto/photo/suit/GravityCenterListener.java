/*
 * Dialog button handler that centres the editor's text, reaching the Editor_Text through the
 * GravityDialogClickListener that built the dialog.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.DialogInterface;
import android.view.Gravity;

class GravityCenterListener
        implements DialogInterface.OnClickListener
{
    final GravityDialogClickListener dialogListener;

    GravityCenterListener(GravityDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // Centred both horizontally and vertically.
        dialogListener.editor.textView.setGravity(Gravity.CENTER);
    }
}
