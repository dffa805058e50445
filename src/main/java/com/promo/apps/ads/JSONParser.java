package com.promo.apps.ads;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

/**
 * Fetches a JSON object with a GET request.
 */
public class JSONParser {

    /** Returns the object at the address, or null on any failure. */
    public JSONObject getJSONFromUrl(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            // Connect and read each have a 5-second limit; the read limit applies to each wait for
            // data.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            // Always decoded as UTF-8, whatever the response headers say.
            return new JSONObject(out.toString("UTF-8"));
        } catch (Exception e) {
            // Network, timeout and JSON errors all end here. Callers must check for null and must
            // not call this on the UI thread.
            return null;
        }
    }
}
