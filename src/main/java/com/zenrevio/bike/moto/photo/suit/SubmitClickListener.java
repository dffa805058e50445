/*
 * Asks the user to confirm a submit. It hides the background layout and builds a cancelable Yes/No
 * dialog. Yes is routed to SubmitConfirmListener and No to SubmitCancelListener, and both receive
 * this listener so they can reach the editor.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.AlertDialog;
import android.view.View;

class SubmitClickListener implements View.OnClickListener {

    final Editor_Main editor;

    SubmitClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {

        editor.backgroundLayout.setVisibility(View.GONE);
        // Each click replaces editor.exitDialogBuilder with a new builder.
        editor.exitDialogBuilder = new AlertDialog.Builder(editor);
        editor.exitDialogBuilder.setMessage("Are you sure want to submit?");
        editor.exitDialogBuilder.setCancelable(true);
        editor.exitDialogBuilder.setPositiveButton("Yes", new SubmitConfirmListener(this));
        editor.exitDialogBuilder.setNegativeButton("No", new SubmitCancelListener(this));
        editor.exitDialogBuilder.create().show();

    }
}
