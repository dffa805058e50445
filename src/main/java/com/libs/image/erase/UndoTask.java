package com.libs.image.erase;

import android.app.ProgressDialog;

/** Runs undo on its own thread, then redraws and closes the dialog on the UI thread. */
public class UndoTask implements Runnable {
    final Editor_Erase editor;
    final ProgressDialog dialog;

    public UndoTask(Editor_Erase editor, ProgressDialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Replay redraws every stroke, so it runs here. The redraw and dismiss must happen on the
        // UI thread, and the dialog closes even when there was nothing to undo.
        editor.eraseView.undo();
        editor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editor.eraseView.invalidate();
                dialog.dismiss();
            }
        });
    }
}
