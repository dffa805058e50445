/*
 * Seek bar handler that sets the horizontal shadow offset of the editor's text and reapplies the
 * whole shadow layer with the stored radius, vertical offset and colour.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.widget.SeekBar;

class ShadowOffsetXSeekListener
        implements SeekBar.OnSeekBarChangeListener
{
    final Editor_Text editor;

    ShadowOffsetXSeekListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // shift the progress so the offset can be negative
        editor.shadowDx = progress - 15;
        // With the shift, progress 0 gives an offset of -15, progress 15 gives none and progress
        // 30 gives +15.
        editor.textView.setShadowLayer(editor.shadowRadius, editor.shadowDx, editor.shadowDy, editor.shadowColor);
    }
}
