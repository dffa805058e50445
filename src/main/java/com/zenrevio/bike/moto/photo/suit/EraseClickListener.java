/*
 * Hides the background panel and asks the user to confirm an erase; Yes goes to
 * EraseConfirmListener and No to EraseCancelListener.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.AlertDialog;
import android.view.View;

class EraseClickListener implements View.OnClickListener {
  final Editor_Main editor;

  EraseClickListener(final Editor_Main editor) {
    this.editor = editor;
  }

  @Override
  public void onClick(View v) {
      try {
        // The panel stays hidden even if the dialog is then answered with No.
        this.editor.backgroundLayout.setVisibility(View.GONE);
        
        // The builder is kept on the editor in the same field that the creation dialog uses.
        this.editor.exitDialogBuilder = new AlertDialog.Builder(this.editor);
        
        this.editor.exitDialogBuilder.setMessage("Are you sure want to Erase ?");
        this.editor.exitDialogBuilder.setCancelable(true);
        this.editor.exitDialogBuilder.setPositiveButton("Yes", new EraseConfirmListener(this));
        this.editor.exitDialogBuilder.setNegativeButton("No", new EraseCancelListener(this));
       
        this.editor.exitDialogBuilder.create().show();
      } catch ( Exception e ) {}
  }
}
