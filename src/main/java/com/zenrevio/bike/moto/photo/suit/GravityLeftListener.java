/*
 * Dialog button handler that aligns the editor's text to the left, reaching the Editor_Text
 * through the GravityDialogClickListener that built the dialog.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.DialogInterface;
import android.view.Gravity;

class GravityLeftListener
        implements DialogInterface.OnClickListener
{
    final GravityDialogClickListener dialogListener;

    GravityLeftListener(GravityDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialogListener.editor.textView.setGravity(Gravity.LEFT);
    }
}
