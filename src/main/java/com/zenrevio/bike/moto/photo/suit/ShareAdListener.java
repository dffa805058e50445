/*
 * Ad listener for Editor_Share whose only override, onAdFailedToLoad, ignores the error code, so a
 * failed load triggers nothing.
 */
package com.zenrevio.bike.moto.photo.suit;

import com.google.android.gms.ads.AdListener;

class ShareAdListener extends AdListener {
    final Editor_Share share;

    ShareAdListener(Editor_Share editor_Share) {
        this.share = editor_Share;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
