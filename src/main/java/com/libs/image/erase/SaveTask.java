package com.libs.image.erase;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.Toast;

import com.zenrevio.bike.moto.photo.suit.SuitApplication;

/**
 * Writes the cut-out into the crops folder off the UI thread, then flags the editor to show
 * Editor_Main.sourceBitmap (request 1008) and closes the eraser.
 */
public class SaveTask extends AsyncTask<Void, Void, Void> {
    final Editor_Erase editor;
    /**
     * Written as it is; it must not change while the save runs.
     */
    final Bitmap bitmap;

    // The eraser has no share action; Editor_Erase always passes false for shareAfter.
    public SaveTask(Editor_Erase editor, Bitmap bitmap, boolean shareAfter) {
        this.editor = editor;
        this.bitmap = bitmap;
    }

    @Override
    protected void onPreExecute() {
        // Not cancelable, so the dialog stays up until the save finishes.
        editor.progressDialog = new ProgressDialog(editor);
        editor.progressDialog.setMessage("Please wait ...");
        editor.progressDialog.setCancelable(false);
        editor.progressDialog.show();
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Runs on the worker thread. An empty path means the save failed.
        editor.savePath = editor.saveBitmap(bitmap);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        editor.progressDialog.dismiss();
        // The editor still gets the cut-out; only its copy in the crops folder is missing.
        if (editor.savePath.equals("")) {
            Toast.makeText(editor, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        }
        // The result is OK even when the save failed.
        SuitApplication.adsShown = true;
        editor.setResult(Activity.RESULT_OK);
        editor.finish();
    }
}
