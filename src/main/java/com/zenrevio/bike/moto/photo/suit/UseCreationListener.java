/*
 * Applies the creation chosen in the dialog to the editor's face image, then closes both the
 * button dialog and the editor's eraseDialog.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

/**
 * Loads the chosen creation into faceImage at size 720 and lets it be dragged, zoomed and rotated.
 */
class UseCreationListener implements DialogInterface.OnClickListener {
    final CreationClickListener owner;

    UseCreationListener(final CreationClickListener owner) {
        this.owner = owner;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int id) {
        // Clearing the image before loading drops the old bitmap from the view first.
        this.owner.adapter.editor.faceImage.setImageBitmap(null);
        this.owner.adapter.editor.faceImage.setImageBitmap(AssetBitmapLoader.loadBitmap(this.owner.adapter.editor.selectedCreationPath, 720, false));
        // A new MultiTouchListener wraps the editor's shared touch listener each time a creation
        // is used.
        this.owner.adapter.editor.faceImage.setOnTouchListener(new MultiTouchListener(this.owner.adapter.editor.touchListener));

        dialog.cancel();
        this.owner.adapter.editor.eraseDialog.cancel();
    }
}
