/*
 * Seek bar handler that uses the progress directly as the shadow blur radius of the editor's text,
 * reapplying the layer with the stored offsets and colour.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.widget.SeekBar;

class ShadowRadiusSeekListener
        implements SeekBar.OnSeekBarChangeListener
{
    final Editor_Text editor;

    ShadowRadiusSeekListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 gives radius 0, which the platform treats as removing the shadow layer.
        editor.shadowRadius = progress;
        editor.textView.setShadowLayer(editor.shadowRadius, editor.shadowDx, editor.shadowDy, editor.shadowColor);
    }
}
