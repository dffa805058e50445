/*
 * Handles the positive button of the delete dialog. It deletes the file at the Editor_Share
 * imagePath, tells the media system about the change, shows a toast, and then finishes the share
 * screen. Any exception is swallowed, and when one is thrown before finish() the screen stays
 * open.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;

    DeleteConfirmListener(DeleteClickListener deleteClickListener){
        this.parent = deleteClickListener;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            File file=new File(parent.share.imagePath);
            // Only an existing regular file that is deleted is announced; otherwise the screen still
            // closes.
            if (file.isFile() && file.delete()) {
                // On API 19 and later, JELLY_BEAN_MR2 being 18, a scan request is sent for the
                // deleted path so the media scanner re-checks it.
                if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    parent.share.sendBroadcast(new Intent( Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(parent.share.imagePath))));
                }
                // Below API 19 a media-mounted broadcast is sent for external storage instead. The
                // two version checks never both pass.
                if(Build.VERSION.SDK_INT<Build.VERSION_CODES.KITKAT) {
                    parent.share.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory())));
                }
                Toast.makeText(parent.share, "Creation deleted.", Toast.LENGTH_SHORT).show();
            }
            // finish() comes before dialog.cancel(), and both run whether or not a file was
            // deleted.
            parent.share.finish();
            dialog.cancel();
        } catch (Exception ignored) {
        }
    }
}
