package com.libs.image.erase;

import android.app.ProgressDialog;

/** Runs redo on its own thread, then redraws and closes the dialog on the UI thread. */
public class RedoTask implements Runnable {
    final Editor_Erase editor;
    final ProgressDialog dialog;

    public RedoTask(Editor_Erase editor, ProgressDialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Replay redraws every stroke, so it runs here. The redraw and dismiss must happen on the
        // UI thread, and the dialog closes even when there was nothing to redo.
        editor.eraseView.redo();
        editor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                editor.eraseView.invalidate();
                dialog.dismiss();
            }
        });
    }
}
