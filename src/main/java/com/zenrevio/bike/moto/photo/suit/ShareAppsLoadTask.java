/*
 * Downloads a JSON list of promoted apps for the Editor_Share screen and shows their icons in its
 * grid. doInBackground fills the static AdsData icon and package lists off the main thread.
 * onPostExecute then builds an AdsGridAdapter from those lists on share.gridView. The two steps
 * share data only through AdsData, so each run replaces the lists from any earlier run.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.os.AsyncTask;

import com.promo.apps.ads.AdsData;
import com.promo.apps.ads.AdsGridAdapter;
import com.promo.apps.ads.JSONParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareAppsLoadTask extends AsyncTask {
    final Editor_Share share;

    public ShareAppsLoadTask(Editor_Share editor_Share) {
        super();
        this.share = editor_Share;
    }

    JSONArray apps = null;

    protected String fetchApps(String... args) {
        try {
            JSONObject json = new JSONParser().getJSONFromUrl(Editor_Creation.getBaseUrl(SuitApplication.adKey) + SuitApplication.adsJsonPathTwo);
            // The lists are reset before parsing. A null response therefore leaves them empty, and
            // a JSONException midway leaves only the entries read so far.
            AdsData.iconUrls = new ArrayList<String>();
            AdsData.packageNames = new ArrayList<String>();
            if (json != null) {
                apps = json.getJSONArray("Applications");
                for (int i = 0; i < apps.length(); i++) {
                    JSONObject o = apps.getJSONObject(i);
                    AdsData.iconUrls.add(o.getString("Icon"));
                    AdsData.packageNames.add(o.getString("Package"));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
    }

    protected void showApps(String result) {
        try {
            // Any failure building or attaching the adapter, such as an unset gridView, is
            // swallowed.
            share.gridAdapter = new AdsGridAdapter(share, R.layout.items_ads, AdsData.iconUrls, share);
            share.gridView.setAdapter(share.gridAdapter);
        } catch (Exception ignored) {
        }
    }

    @Override
    protected Object doInBackground(Object... args) {
        // fetchApps returns null on every path, so the value passed to showApps is always null.
        return fetchApps((String[]) args);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showApps((String) obj);
    }
}
