/*
 * Handles the No button of the submit confirmation dialog; its onClick does nothing, so pressing
 * No only closes the dialog.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.DialogInterface;

class SubmitCancelListener implements DialogInterface.OnClickListener {

    final SubmitClickListener submitListener;

    SubmitCancelListener(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) 
    {
         
    }
}
