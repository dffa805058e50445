/*
 * Seek bar handler that uses the progress as the text size of the editor's text view; the
 * one-argument setTextSize takes scaled pixels, so progress 20 means 20sp.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.widget.SeekBar;

class TextSizeSeekListener
        implements SeekBar.OnSeekBarChangeListener
{
    final Editor_Text editor;

    TextSizeSeekListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        editor.textView.setTextSize(progress);
    }
}
