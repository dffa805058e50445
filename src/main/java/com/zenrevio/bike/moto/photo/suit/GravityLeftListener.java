package com.zenrevio.bike.moto.photo.suit;

import android.content.DialogInterface;

class GravityLeftListener
        implements DialogInterface.OnClickListener
{
    final GravityDialogClickListener dialogListener;

    GravityLeftListener(GravityDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The value 3 is Gravity.LEFT.
        dialogListener.editor.textView.setGravity(3);
    }
}
