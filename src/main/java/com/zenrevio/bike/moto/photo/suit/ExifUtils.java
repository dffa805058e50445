/*
 * Reads a photo file's EXIF orientation tag and turns it into a rotation in degrees, with 0
 * meaning no rotation.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.media.ExifInterface;
import android.text.TextUtils;

public class ExifUtils {
    public static int getExifRotation(String path) {
        int rotation = 0;
        try {
            ExifInterface ei = new ExifInterface(path);
            String orientation = ei.getAttribute(ExifInterface.TAG_ORIENTATION);
            // A missing or empty tag leaves the rotation at 0.
            if (!TextUtils.isEmpty(orientation)) {
                switch (Integer.parseInt(orientation)) {
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        rotation = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        rotation = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        rotation = 270;
                        break;
                    // Normal, flipped or unlisted orientations give 0; a tag equal to
                    // ORIENTATION_ROTATE_90, for example, yields 90.
                    default:
                        break;
                }
            }
            return rotation;
        } catch (Exception e) {
            return 0;
        }
    }
}
