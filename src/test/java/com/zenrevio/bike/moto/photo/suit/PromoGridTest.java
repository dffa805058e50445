/*
 * These tests exercise the home screen's promo grid against a local HTTP server that serves files
 * from stubs/promo. The promo.base.url system property points the app at that server. One test
 * checks that the feed parses, the icons load, and a click opens the store app or, when only a
 * browser handles the link, the web page. The other points at a closed port and expects an empty
 * grid. The server and the property are per-test state, and stop resets both.
 */
package com.zenrevio.bike.moto.photo.suit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.promo.apps.ads.JSONParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PromoGridTest {
    /**
     * Set by serve; it stays null in tests that never start a server, which is why stop checks it.
     */
    HttpServer server;

    /** Serves stubs/promo on this machine, as the README's run does. */
    String serve() throws Exception {
        // Port 0 lets the system choose a free port, read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            File f = new File("stubs/promo" + ex.getRequestURI().getPath());
            // Paths with no stub file get 404 and an empty body; a response length of -1 tells the
            // server no body follows.
            byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0];
            ex.sendResponseHeaders(f.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        // Cleared so that a later test does not reach a stopped server through a stale base URL.
        System.clearProperty("promo.base.url");
        if (server != null) server.stop(0);
    }

    @Test
    public void homeGridShowsPromoIconsAndOpensStorePage() throws Exception {
        String base = serve();
        System.setProperty("promo.base.url", base);
        // Fetches the feed directly: the stub feed has three entries under Applications, and a
        // missing file yields null rather than an exception.
        assertEquals(3, new JSONParser().getJSONFromUrl(base + SuitApplication.adsJsonPathTwo).getJSONArray("Applications").length());
        assertNull(new JSONParser().getJSONFromUrl(base + "json_ads/missing.json"));

        Editor_Slash slash = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        // The feed loads off the main thread; waitFor idles the looper until all three cells are
        // laid out.
        assertTrue(Screens.waitFor(() -> slash.gridView.getChildCount() == 3));
        ImageView icon = slash.gridView.getChildAt(0).findViewById(R.id.imgAdsIcon);
        assertTrue(Screens.waitFor(() -> icon.getDrawable() != null));
        // The first stub icon is expected to be solid red; pixel 5,5 lies inside it even after
        // scaling.
        assertEquals(Color.rgb(220, 40, 40), ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(5, 5));
        Screens.snap(slash, "home_promo");

        slash.gridView.getChildAt(1).performClick();
        // The second cell opens the store app's details page for its package through the market
        // scheme.
        assertEquals(Uri.parse("market://details?id=com.sample.studio.policesuit"), shadowOf(slash).getNextStartedActivity().getData());
        // No store app: the web page.
        shadowOf(slash.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sample.studio.mensuit"));
        shadowOf(slash.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        slash.gridView.getChildAt(2).performClick();
        assertEquals(web.getData(), shadowOf(slash).getNextStartedActivity().getData());

        slash.findViewById(R.id.btnHidePanel).performClick();
        // Hiding the panel makes it INVISIBLE, so it still keeps its layout space.
        assertEquals(View.INVISIBLE, slash.adsLayout.getVisibility());
    }

    @Test
    public void serverDownLeavesGridEmpty() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once gives a port that nothing listens on.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("promo.base.url", "http://127.0.0.1:" + port + "/");
        Editor_Slash slash = Robolectric.buildActivity(Editor_Slash.class).setup().get();
        // gridAdapter is set only after the failed load completes; the grid then has no items.
        assertTrue(Screens.waitFor(() -> slash.gridAdapter != null));
        assertEquals(0, slash.gridView.getAdapter().getCount());
    }
}
