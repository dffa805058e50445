/*
 * Captures the editor's suit view off the UI thread and then opens the filter screen. onPreExecute
 * shows a progress dialog on the editor, doInBackground stores the capture in
 * Editor_Main.croppedBitmap, and onPostExecute closes the dialog before it starts Editor_Filter,
 * so the capture is in place when that screen starts.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;

public class FilterLaunchTask extends AsyncTask<Void, Void, Void> {
    final Editor_Main editor;

    public FilterLaunchTask(final Editor_Main edit) {
        this.editor = edit;
    }

    protected Void prepareImage(Void... params) {
        Editor_Main.croppedBitmap = this.editor.captureSuitView();
        return null;
    }

    protected void openFilter(Void result) {
        // Both checks keep dismiss from running on a null dialog or one that is already closed.
        if (this.editor.filterProgressDialog != null) {
            if (this.editor.filterProgressDialog.isShowing()) {
                this.editor.filterProgressDialog.dismiss();
            }
        }
        this.editor.startActivity(new Intent().setClass(this.editor, Editor_Filter.class));
        super.onPostExecute(result);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return prepareImage(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        openFilter(result);
    }

    @Override
    protected void onPreExecute() {
        this.editor.filterProgressDialog = new ProgressDialog(this.editor);
        this.editor.filterProgressDialog.setMessage("Please wait ...");
        this.editor.filterProgressDialog.setCanceledOnTouchOutside(false);
        this.editor.filterProgressDialog.show();
        super.onPreExecute();
    }
}
