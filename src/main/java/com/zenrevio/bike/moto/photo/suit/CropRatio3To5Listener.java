/*
 * On a tap, turns fixed-ratio mode on for the crop frame, then sets its aspect ratio to 3 to 5.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class CropRatio3To5Listener implements View.OnClickListener {
  final Editor_Portion editor;

  CropRatio3To5Listener(final Editor_Portion editor) {
    this.editor = editor;
  }

  @Override
  public void onClick(View view) {
    this.editor.cropView.setFixedAspectRatio(true);
    this.editor.cropView.setAspectRatio(3, 5);
  }
}
