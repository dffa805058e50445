/*
 * On a tap, turns fixed-ratio mode on for the crop frame and then sets a square 1 to 1 ratio.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class CropRatio1To1Listener implements View.OnClickListener {
  final Editor_Portion editor;

  CropRatio1To1Listener(final Editor_Portion editor) {
    this.editor = editor;
  }

  @Override
  public void onClick(View view) {
    this.editor.cropView.setFixedAspectRatio(true);
    this.editor.cropView.setAspectRatio(1, 1);
  }
}
