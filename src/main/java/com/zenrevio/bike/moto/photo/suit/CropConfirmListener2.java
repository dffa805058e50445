/*
 * Confirms a crop in Editor_Portion and hands the result back. It reads the crop rectangle,
 * expresses it as fractions of croppedBitmap's width and height, appends those fractions to
 * imagePath, and returns that path as a RESULT_OK intent extra before finishing.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

class CropConfirmListener2 implements View.OnClickListener {
    final Editor_Portion portion;

    CropConfirmListener2(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View v) {
        // Crop rectangle relative to the bitmap size, appended to the returned path
        RectF cropRect = portion.cropView.getActualCropRect();
        // For example, a 1000x500 bitmap with a crop starting at (100, 50) and sized 500x250 gives
        // 0.1, 0.1, 0.5 and 0.5.
        float left = cropRect.left / portion.croppedBitmap.getWidth();
        float top = cropRect.top / portion.croppedBitmap.getHeight();
        float width = cropRect.width() / portion.croppedBitmap.getWidth();
        float height = cropRect.height() / portion.croppedBitmap.getHeight();
        portion.imagePath += ":" + left + ":" + top + ":" + width + ":" + height;
        Intent resultIntent = new Intent();
        resultIntent.putExtra("imagePath", portion.imagePath);
        portion.setResult(Activity.RESULT_OK, resultIntent);
        portion.finish();
    }
}
