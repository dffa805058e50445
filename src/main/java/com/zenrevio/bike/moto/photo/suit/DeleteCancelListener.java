/*
 * Handles the negative button of the delete confirmation that DeleteClickListener builds. It
 * cancels the dialog and leaves the image file alone.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;

    DeleteCancelListener(DeleteClickListener deleteClickListener){
        this.parent = deleteClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
