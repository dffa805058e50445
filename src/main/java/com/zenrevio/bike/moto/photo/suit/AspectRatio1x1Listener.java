/*
 * Click handler that makes the Editor_Portion cropView keep a fixed aspect ratio and sets that
 * ratio to 1 by 1.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class AspectRatio1x1Listener implements View.OnClickListener {
    final Editor_Portion portion;

    AspectRatio1x1Listener(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View v) {
        this.portion.cropView.setFixedAspectRatio(true);
        portion.cropView.setAspectRatio(1, 1);
    }
}
