/*
 * Click handler that calls finish() on the Editor_Slash it was given, which closes that screen.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.view.View;

class CloseSlashListener implements View.OnClickListener {
    final Editor_Slash slash;

    CloseSlashListener(Editor_Slash editor_Slash) {
        this.slash = editor_Slash;
    }

    @Override
    public void onClick(View v) {
        slash.finish();
    }
}
