/*
 * Downloads a JSON list of promoted apps for the Editor_Slash screen, using adsJsonPathOne, and
 * shows their icons in its grid. doInBackground fills the static AdsData lists off the main
 * thread, and onPostExecute attaches an AdsGridAdapter built from them to slash.gridView.
 * ShareAppsLoadTask assigns the same static lists, so the two tasks share this state.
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

public class SlashAppsLoadTask extends AsyncTask {
    final Editor_Slash slash;

    public SlashAppsLoadTask(Editor_Slash editor_Slash) {
        super();
        this.slash = editor_Slash;
    }

    JSONArray apps = null;

    protected String fetchApps(String... args) {
        try {
            JSONObject json = new JSONParser().getJSONFromUrl(Editor_Creation.getBaseUrl(SuitApplication.adKey) + SuitApplication.adsJsonPathOne);
            AdsData.iconUrls = new ArrayList<>();
            AdsData.packageNames = new ArrayList<>();
            if (json != null) {
                this.apps = json.getJSONArray("Applications");
                // An Applications array of three objects yields three icon URLs and three package
                // names at matching indexes. A missing Icon or Package key throws JSONException
                // and ends the loop there.
                for (int i = 0; i < this.apps.length(); i++) {
                    JSONObject o = this.apps.getJSONObject(i);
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
        // Any failure building or attaching the adapter is swallowed, which leaves the grid as it
        // was.
        try {
            this.slash.gridAdapter = new AdsGridAdapter(this.slash, R.layout.items_ads, AdsData.iconUrls, this.slash);
            this.slash.gridView.setAdapter(this.slash.gridAdapter);
        } catch (Exception ignored) {
        }
    }

    protected Object doInBackground(Object... args) {
        return fetchApps((String[]) args);
    }

    @Override
    protected void onPostExecute(Object obj) {
        showApps((String) obj);
    }
}
