/*
 * Splash screen that starts loading an interstitial ad and listens for connectivity broadcasts
 * while it lives. Two seconds after creation it runs SplashRevealRunnable on the main thread, and
 * the start button goes through OpenSlashListener. showInterstitial shows the ad only once it has
 * loaded and otherwise does nothing.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Launcher: a progress bar, then the start button that leads to the home screen.
 */
public class Editor_Splash extends Activity {
    View progressBar;
    View startButton;
    private InterstitialAd interstitialAd;
    private final SplashReceiver receiver = new SplashReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_splash);
        // Registered here and unregistered in onDestroy; the pair must stay matched, because
        // unregistering a receiver that isn't registered throws.
        registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        MobileAds.initialize(this, new SplashInitListener(this));
        interstitialAd.loadAd(new AdRequest.Builder().build());

        progressBar = findViewById(R.id.progressBar);
        startButton = findViewById(R.id.startButton);
        startButton.setOnClickListener(new OpenSlashListener(this));
        // A Handler built with no looper uses this thread's, so the runnable runs on the UI thread
        // 2000 ms later.
        new Handler().postDelayed(new SplashRevealRunnable(this), 2000);
    }

    final void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
