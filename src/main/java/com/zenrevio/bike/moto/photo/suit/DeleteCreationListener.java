package com.zenrevio.bike.moto.photo.suit;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

/**
 * Deletes the selected creation file and tells the media store. If the path is not a regular file,
 * or it cannot be deleted, it only closes the dialogs.
 */
class DeleteCreationListener implements DialogInterface.OnClickListener {
  final CreationClickListener owner;

  DeleteCreationListener(final CreationClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int id) {
      try {
        File file = new File(this.owner.adapter.editor.selectedCreationPath);
        // Only a regular file that is deleted is announced.
        if (file.isFile() && file.delete())
        {

            // From API 19 a single-file scan is broadcast for the deleted path.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
               this.owner.adapter.editor.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(this.owner.adapter.editor.selectedCreationPath))));

            // Before API 19 a whole-storage MEDIA_MOUNTED broadcast is sent instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
              this.owner.adapter.editor.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED",
                      Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }

            Toast.makeText(this.owner.adapter.editor, "Creation deleted.", Toast.LENGTH_SHORT).show();
        }

        // An exception thrown earlier skips these cancels, so the dialogs stay open.
        dialog.cancel();
        this.owner.adapter.editor.eraseDialog.cancel();
      } catch (Exception e) {
      }
  }
}
