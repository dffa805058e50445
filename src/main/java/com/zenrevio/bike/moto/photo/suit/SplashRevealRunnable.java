/*
 * Runnable that hides the Editor_Splash progressBar with GONE, which frees its space, and shows
 * startButton. Any exception, such as an unset view, is swallowed.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class SplashRevealRunnable implements Runnable {
    final Editor_Splash splash;

    SplashRevealRunnable(Editor_Splash editor_Splash) {
        this.splash = editor_Splash;
    }

    public void run() {
        try {
            splash.progressBar.setVisibility(View.GONE);
            splash.startButton.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {
        }
    }
}
