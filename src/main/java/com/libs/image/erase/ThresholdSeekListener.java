/*
 * Slider listener whose progress becomes the auto-erase threshold: how far each red, green and
 * blue channel may differ from the touched colour.
 */
package com.libs.image.erase;

import android.widget.SeekBar;

public class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {
    final Editor_Erase editor;

    public ThresholdSeekListener(Editor_Erase editor) {
        this.editor = editor;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Earlier auto strokes keep the threshold they were made with.
        editor.eraseView.setThreshold(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
