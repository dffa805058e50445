/*
 * Carries out a confirmed erase: it clears touch state, then, if the application holds a preview
 * bitmap, has the editor process it again.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.widget.Toast;

import java.io.FileNotFoundException;

class EraseConfirmListener implements DialogInterface.OnClickListener {
    final EraseClickListener owner;

    EraseConfirmListener(final EraseClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int id) {
        this.owner.editor.touchListener.reset();

        try {
            // With no preview bitmap, only the reset happens.
            if (SuitApplication.previewBitmap != null) {
                Editor_Main.processPreview(this.owner.editor, SuitApplication.previewBitmap);
            }
        } catch (FileNotFoundException e) {
            // processPreview can throw FileNotFoundException, which reaches the user only as a
            // toast.
            Toast.makeText(this.owner.editor, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
        }
    }
}
