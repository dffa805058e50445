/*
 * Reacts to a tap on a saved creation by recording its absolute path in the editor, then asks
 * through a two-button dialog whether to use it or delete it.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.AlertDialog;
import android.view.View;

import java.io.File;

class CreationClickListener implements View.OnClickListener {
    final int position;
    final CreationAdapter adapter;

    CreationClickListener(final CreationAdapter adap, final int pos) {
        this.adapter = adap;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        // Kept on the editor so that the dialog's button listeners can read the chosen path later.
        this.adapter.editor.selectedCreationPath = new File((String) this.adapter.paths.get(this.position)).getAbsolutePath();

        this.adapter.editor.exitDialogBuilder = new AlertDialog.Builder(this.adapter.editor);

        this.adapter.editor.exitDialogBuilder.setMessage("Erase Image : DELETE ? USE");
        this.adapter.editor.exitDialogBuilder.setCancelable(true);
        // Both buttons get this listener, which gives them the adapter and the editor.
        this.adapter.editor.exitDialogBuilder.setPositiveButton("USE", new UseCreationListener(this));
        this.adapter.editor.exitDialogBuilder.setNegativeButton("DELETE", new DeleteCreationListener(this));

        this.adapter.editor.exitDialogBuilder.create().show();
    }
}
