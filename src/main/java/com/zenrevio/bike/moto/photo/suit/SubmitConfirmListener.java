/*
 * Handles Yes in the submit dialog. It resets the touch listener and captures the suit view, then
 * starts the editor's background task only if the capture returned a bitmap; a null bitmap shows a
 * try-again toast instead.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.Toast;

class SubmitConfirmListener implements DialogInterface.OnClickListener {

    final SubmitClickListener submitListener;

    SubmitConfirmListener(SubmitClickListener submitListener) {
        this.submitListener = submitListener;
    }

    @Override
    @SuppressLint("InlinedApi")
	public void onClick(DialogInterface dialog, int which) {
    // Any exception from the reset, the capture or the task start is caught and ignored, so the
    // user gets no message.
    try{
                submitListener.editor.touchListener.reset();
                // The bitmap here is only checked for null and not passed on; runBackgroundTask
                // works from the editor's own state.
                final Bitmap tempBitmap = submitListener.editor.captureSuitView();
            	if (tempBitmap != null) {
            	submitListener.editor.runBackgroundTask();
                } 
            	else {
                    Toast.makeText(submitListener.editor.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e) {
           
            }
    }
}
