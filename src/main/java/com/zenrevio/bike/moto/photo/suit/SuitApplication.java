/*
 * Application subclass that holds app-wide static state, such as bitmaps handed between screens,
 * crop settings, asset paths and a default screen size, plus a connectivity check.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SuitApplication extends Application {
    public static int cropMode = 0;
    public static String cropFileName = "CropImage.jpg";
    /**
     * SaveImageTask stores its captured bitmap here for other screens to read.
     */
    public static Bitmap cropBitmap;
    public static Bitmap previewBitmap;
    public static String adKey = "bCuR51hn/t7ZmqLUDiPDQBJ8aja6Gl+EJ/2HFj8EgIaL0rkzC4liYg==";
    public static String adsJsonPathOne = "json_ads/ads_txt1.json";
    public static String adsJsonPathTwo = "json_ads/ads_txt2.json";
    public static String marketUrl = "market://search?q=pub:Sample+Studio";
    /**
     * Defaults of 1080 by 1920 apply until other code sets these values.
     */
    public static int screenWidth = 1080;
    public static int screenHeight = 1920;
    public static boolean adsShown = false;

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context
                .getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Returns false when there is no active network, and true both while connecting and once
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
