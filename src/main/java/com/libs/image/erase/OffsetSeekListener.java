package com.libs.image.erase;

import android.widget.SeekBar;

/** The offset slider: its progress is the erase view's touch offset plus 300. */
public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Editor_Erase editor;

    public OffsetSeekListener(Editor_Erase editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 500 gives 200, the view's default offset. Progress below 300 gives a negative
        // offset, which puts the spot below the finger.
        editor.eraseView.setOffset(progress - 300);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
