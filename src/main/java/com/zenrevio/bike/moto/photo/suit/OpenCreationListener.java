/*
 * Click handler on Editor_Slash that opens the Editor_Creation screen only when
 * checkStoragePermission() returns true. Otherwise this click starts nothing.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.Intent;
import android.view.View;

class OpenCreationListener implements View.OnClickListener {
    final Editor_Slash slash;

    OpenCreationListener(Editor_Slash editor_Slash) {
        slash = editor_Slash;
    }

    public void onClick(View view) {
        if (slash.checkStoragePermission()) {
            Intent intent = new Intent(slash.getApplicationContext(), Editor_Creation.class);
            slash.startActivity(intent);
        }
    }
}
