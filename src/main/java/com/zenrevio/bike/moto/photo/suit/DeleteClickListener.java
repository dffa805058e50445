/*
 * Asks for confirmation before the Editor_Share image is deleted. On each click it builds a Yes/No
 * dialog: Yes goes to DeleteConfirmListener and No goes to DeleteCancelListener, and both receive
 * this listener as their parent.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.AlertDialog;
import android.view.View;

class DeleteClickListener implements View.OnClickListener{

    final Editor_Share share;

    DeleteClickListener(Editor_Share editor_Share){
        this.share = editor_Share;
    }

    @Override
    public void onClick(View view) {
        share.alertBuilder = new AlertDialog.Builder(share);
        share.alertBuilder.setMessage("Are you sure want to Delete ?");
        // A cancelable dialog can be dismissed with Back, and nothing is deleted.
        share.alertBuilder.setCancelable(true);
        share.alertBuilder.setPositiveButton("Yes",new DeleteConfirmListener(this));
        share.alertBuilder.setNegativeButton("No",new DeleteCancelListener(this));
        share.alertBuilder.create().show();
    }

}
