/*
 * Click handler that dismisses the Dialog passed in with its Editor_Slash. The click changes
 * nothing else.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    private final Dialog dialog;
    final Editor_Slash slash;

    DismissDialogListener(Editor_Slash editor_Slash, Dialog dialog) {
        this.slash = editor_Slash;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
