package com.libs.image.erase;

import com.zenrevio.bike.moto.photo.suit.Editor_Main;

/** Runs after the first layout, when mainLayout has its size: puts the editor's photo in place. */
public class LayoutReadyRunnable implements Runnable {
    final Editor_Erase editor;

    public LayoutReadyRunnable(Editor_Erase editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        // Editor_Main.sourceBitmap must be set before this runs.
        editor.setupEditor(Editor_Main.sourceBitmap);
    }
}
