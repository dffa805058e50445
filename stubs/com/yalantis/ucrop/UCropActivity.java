// Stand-in for the uCrop library's crop screen (no UI): crops the source to the aspect ratio,
// centred, scales it down to the maximum size, writes the destination and returns its Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * The library's screen lets the user pan, zoom and rotate before saving, but this stub crops at
 * once with no UI.
 */
public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(
                    intent.<Uri>getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
                source = BitmapFactory.decodeStream(in);
            }
            int x = 0, y = 0, width = source.getWidth(), height = source.getHeight();
            float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0);
            float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0);
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    int cropWidth = Math.round(height * ratioX / ratioY);
                    x = (width - cropWidth) / 2;
                    width = cropWidth;
                } else {
                    int cropHeight = Math.round(width * ratioY / ratioX);
                    y = (height - cropHeight) / 2;
                    height = cropHeight;
                }
            }
            int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
            int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
            float scale = 1;
            if (maxX > 0 && maxY > 0) {
                scale = Math.min(1, Math.min(maxX / (float) width, maxY / (float) height));
            }
            Matrix matrix = new Matrix();
            matrix.setScale(scale, scale);
            Bitmap cropped = Bitmap.createBitmap(source, x, y, width, height, matrix, true);
            String format = intent.getStringExtra(UCrop.EXTRA_COMPRESSION_FORMAT);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.valueOf(format == null ? "JPEG" : format),
                        90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            // On any failure this stub returns RESULT_CANCELED with no data, while the library
            // returns UCrop.RESULT_ERROR carrying the error.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
