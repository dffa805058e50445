package com.zenrevio.bike.moto.photo.suit;

import android.content.DialogInterface;

class GravityRightListener
        implements DialogInterface.OnClickListener
{
    final GravityDialogClickListener dialogListener;

    GravityRightListener(GravityDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The value 5 is Gravity.RIGHT.
        dialogListener.editor.textView.setGravity(5);
    }
}
