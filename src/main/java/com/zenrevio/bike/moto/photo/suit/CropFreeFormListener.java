/*
 * Lets the crop frame take any shape by turning off the fixed aspect ratio on a tap.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class CropFreeFormListener implements View.OnClickListener {
  final Editor_Portion editor;

  CropFreeFormListener(final Editor_Portion editor) {
    this.editor = editor;
  }

  @Override
  public void onClick(View view) {
    this.editor.cropView.setFixedAspectRatio(false);
  }
}
