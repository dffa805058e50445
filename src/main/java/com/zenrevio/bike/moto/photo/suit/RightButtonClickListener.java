package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

/** Shows the next suit frame. */
class RightButtonClickListener implements View.OnClickListener {
    final Editor_Main editor;

    RightButtonClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Asks Editor_Main.stepFrame to move one frame forward; bounds handling stays in
        // stepFrame.
        editor.stepFrame(1);
    }
}
