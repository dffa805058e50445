/*
 * Click handler that hides the Editor_Slash adsLayout with INVISIBLE, so the layout still reserves
 * its space.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class HidePanelListener implements View.OnClickListener {
    final Editor_Slash slash;

    HidePanelListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onClick(View view) {
        slash.adsLayout.setVisibility(View.INVISIBLE);
    }
}
