package com.promo.apps.ads;

import java.util.ArrayList;

/**
 * The promoted apps of the last fetched list; index i of both lists is the same app.
 */
public class AdsData {
    /**
     * Index i in one list only matches index i in the other if both are filled together.
     */
    public static ArrayList<String> iconUrls = new ArrayList<>();
    public static ArrayList<String> packageNames = new ArrayList<>();
}
