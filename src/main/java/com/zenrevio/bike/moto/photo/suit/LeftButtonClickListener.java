package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

/** Shows the previous suit frame. */
class LeftButtonClickListener implements View.OnClickListener {
    final Editor_Main editor;

    LeftButtonClickListener(Editor_Main editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(View v) {
        // Asks Editor_Main.stepFrame to move one frame back; bounds handling stays in stepFrame.
        editor.stepFrame(-1);
    }
}
