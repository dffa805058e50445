/*
 * Click handler that turns off the fixed aspect ratio on the Editor_Portion cropView; it makes no
 * setAspectRatio call of its own.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class AspectRatioOffListener implements View.OnClickListener {
    final Editor_Portion portion;

    AspectRatioOffListener(Editor_Portion portion) {
        this.portion = portion;
    }

    @Override
    public void onClick(View v) {
        this.portion.cropView.setFixedAspectRatio(false);
    }
}
