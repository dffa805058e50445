/*
 * Background task that takes a captured bitmap from Editor_Text and either shares it or closes the
 * editor. The constructor opens a progress dialog on the calling thread. doInBackground publishes
 * the bitmap and, when sharing, writes it as a PNG to the cache directory. onPostExecute closes
 * the dialog and then starts a share chooser or finishes the activity.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageTask
        extends AsyncTask<Void, Void, Void> {
    final Editor_Text editor;
    Bitmap bitmap;
    private boolean shareAfter;

    public SaveImageTask(Editor_Text editor, Bitmap bitmap, boolean shareAfter) {
        this.editor = editor;
        this.bitmap = bitmap;
        this.shareAfter = shareAfter;
        // Must be built on the UI thread because it creates and shows a dialog; the dialog is
        // stored on the editor so onPostExecute can dismiss it.
        editor.progressDialog = new ProgressDialog(editor);
        editor.progressDialog.setMessage("Loading..");
        editor.progressDialog.show();
    }

    protected Void doInBackground(Void... voids) {
        // Saving only hands the bitmap over through a static field, so a later save replaces it;
        // sharing also writes it to a file for the chooser.
        SuitApplication.cropBitmap = bitmap;
        if (shareAfter) {
            File file = new File(editor.getCacheDir(), "text_share.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The quality value 100 is ignored for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                // savedPath is set only after a successful compress; if writing fails, it keeps
                // whatever value it had before.
                editor.savedPath = file.getPath();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return  null;
    }

    protected void onPostExecute(Void aVoid) {  
        super.onPostExecute(aVoid);
        editor.progressDialog.dismiss();
        // Sharing needs both the share flag and a non-empty savedPath; otherwise the run falls
        // through to finishing the editor.
        if (!editor.savedPath.equals("") && shareAfter) {
            Intent sharingIntent = new Intent("android.intent.action.SEND");
            sharingIntent.setType("image/*");
            sharingIntent.putExtra("android.intent.extra.SUBJECT", "Subject Here");
            sharingIntent.putExtra("android.intent.extra.TEXT", "Here is the share content body");
            // The stream extra carries a URI from Editor_Share.getFileUri for the cached file.
            sharingIntent.putExtra("android.intent.extra.STREAM", Editor_Share.getFileUri(editor, new File(editor.savedPath)));
            editor.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            return;
        }
        // Reached by every save-only run and by shares without a path, and it closes the editor.
        editor.finish();
    }
}
