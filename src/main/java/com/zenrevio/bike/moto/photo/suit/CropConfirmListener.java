/*
 * Closes the crop screen by turning the crop rectangle into fractions of the bitmap size and
 * returning them, appended to the image path, as the activity result.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

class CropConfirmListener implements View.OnClickListener {
  final Editor_Portion editor;

  CropConfirmListener(final Editor_Portion editor) {
    this.editor = editor;
  }

  @Override
  public void onClick(View view) {
    RectF rect = this.editor.cropView.getActualCropRect();

    // A rect whose left edge is at 200 on a 1000-pixel-wide bitmap gives 0.2; the other values are
    // scaled the same way.
    float left = rect.left / this.editor.croppedBitmap.getWidth();
    float top = rect.top / this.editor.croppedBitmap.getHeight();
    float width = rect.width() / this.editor.croppedBitmap.getWidth();
    float height = rect.height() / this.editor.croppedBitmap.getHeight();

    // The result reads path:left:top:width:height.
    this.editor.imagePath += ":" + left + ":" + top + ":" + width + ":" + height;
    Intent intent = new Intent();
    intent.putExtra("imagePath", this.editor.imagePath);
    this.editor.setResult(Activity.RESULT_OK, intent);
    this.editor.finish();
  }
}
