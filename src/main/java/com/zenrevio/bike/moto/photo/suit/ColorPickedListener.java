/*
 * Receives the result of the color picker dialog and puts the picked color behind the editor's
 * background image.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import yuku.ambilwarna.AmbilWarnaDialog;

class ColorPickedListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
  final ColorPickerOpenListener owner;

  ColorPickedListener(final ColorPickerOpenListener owner) {
    this.owner = owner;
  }

  /**
   * Cancelling leaves the current background as it is.
   */
  @Override
  public void onCancel(AmbilWarnaDialog d) {
  }

  @Override
  public void onOk(AmbilWarnaDialog d, int color) {
    Bitmap icon = BitmapFactory.decodeResource(this.owner.editor.getResources(), R.drawable.bg_big_01);
    Bitmap bm = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
    
    // The bitmap is cleared first so that the plain color is what shows.
    this.owner.editor.backgroundImage.setImageBitmap(null);
    this.owner.editor.backgroundImage.setBackgroundColor(color);
  }
}
