/*
 * Follows the AsyncTask order: onPreExecute puts a progress dialog in the static
 * Editor_Main.progressDialog, doInBackground stores the result of saveTempPng in editor.savedPath,
 * and onPostExecute closes the dialog and then either reports failure or continues with the saved
 * file.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

/**
 * Saves a temporary PNG in the background, has it scanned, then opens Editor_Portion with the
 * saved path.
 */
public class SavePhotoTask extends AsyncTask<Void, Void, Void> {
    final Editor_Main editor;

    public SavePhotoTask(final Editor_Main editor) {
        this.editor = editor;
    }

    /**
     * If the file cannot be written, savedPath is ""; if saving throws, it keeps its previous value.
     */
    protected Void savePhoto(Void... params) {
        try {
            this.editor.savedPath = this.editor.saveTempPng();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void openSavedPhoto(Void result) {
        if (Editor_Main.progressDialog.isShowing() || Editor_Main.progressDialog != null) {
            Editor_Main.progressDialog.dismiss();
        }

        // Only an empty string counts as failure here; any other value is treated as a saved file.
        if (this.editor.savedPath.equals("")) {
            Toast.makeText(this.editor, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        } else {
            File file = new File(this.editor.savedPath);
            // The scanner connects in its constructor, so this line alone starts the scan; the
            // object is not kept.
            new SingleFileScanner(this.editor, this.editor.getApplicationContext(), file, "0");

            Intent i = new Intent(this.editor, Editor_Portion.class);
            i.setData(Uri.parse(this.editor.savedPath));
            i.putExtra("imagePath", this.editor.savedPath);

            // Request code 1010 tags the result that the crop screen sends back, whose imagePath
            // extra has the crop fractions appended to the path.
            this.editor.startActivityForResult(i, 1010);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        return savePhoto(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        openSavedPhoto(result);
    }

    @Override
    protected void onPreExecute() {
        Editor_Main.progressDialog = new ProgressDialog(this.editor);
        Editor_Main.progressDialog.setMessage("Please wait ...");
        Editor_Main.progressDialog.setCanceledOnTouchOutside(false);
        Editor_Main.progressDialog.show();
        super.onPreExecute();
    }
}
