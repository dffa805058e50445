package com.zenrevio.bike.moto.photo.suit;

import android.media.ExifInterface;
import android.text.TextUtils;

public class ExifUtils {
    /**
     * Returns a rotation in degrees. EXIF orientations 3, 6 and 8 give 180, 90 and 270; missing,
     * other or unreadable values give 0.
     */
    public static int getExifRotation(String path) {
        int oritentation = 0;
        try {
            ExifInterface ei = new ExifInterface(path);
            String orientation = ei.getAttribute("Orientation");
            if (!TextUtils.isEmpty(orientation)) {
                switch (Integer.parseInt(orientation)) {
                    case 3:
                        oritentation = 180;
                        break;
                    case 6:
                        oritentation = 90;
                        break;
                    case 8:
                        oritentation = 270;
                        break;
                    default:
                        break;
                }
            }
            return oritentation;
        } catch (Exception e) {
            return 0;
        }
    }
}
