/*
 * Video lifecycle callback for Editor_Share whose onVideoEnd only defers to the base class and
 * adds no behavior of its own.
 */
package com.zenrevio.bike.moto.photo.suit;

import com.google.android.gms.ads.VideoController;

class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    final Editor_Share share;

    VideoLifecycleListener(Editor_Share editor_Share) {
        this.share = editor_Share;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }
}
