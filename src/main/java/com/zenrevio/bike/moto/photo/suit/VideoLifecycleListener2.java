/*
 * Video lifecycle callback for Google Mobile Ads that keeps an Editor_Creation reference and only
 * defers to the default behaviour when a video ends.
 */
package com.zenrevio.bike.moto.photo.suit;

import com.google.android.gms.ads.VideoController;

class VideoLifecycleListener2 extends VideoController.VideoLifecycleCallbacks {
    final Editor_Creation creation;

    VideoLifecycleListener2(Editor_Creation creation) {
        this.creation = creation;
    }

    @Override
    public void onVideoEnd() {
        super.onVideoEnd();
    }

}
