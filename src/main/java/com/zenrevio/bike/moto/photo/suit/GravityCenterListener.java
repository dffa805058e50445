package com.zenrevio.bike.moto.photo.suit;

import android.content.DialogInterface;

class GravityCenterListener
        implements DialogInterface.OnClickListener
{
    final GravityDialogClickListener dialogListener;

    GravityCenterListener(GravityDialogClickListener dialogListener) {
        this.dialogListener = dialogListener;
    }

    public void onClick(DialogInterface dialog, int which) {
        // The value 17 is Gravity.CENTER, meaning centred both horizontally and vertically.
        dialogListener.editor.textView.setGravity(17);
    }
}
