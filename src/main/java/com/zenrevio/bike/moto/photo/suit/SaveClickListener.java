/*
 * On click, captures the editor's container as a bitmap and starts a save-only SaveImageTask. It
 * then marks a pending sticker on Editor_Main and stores a true flag in the default shared
 * preferences.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

class SaveClickListener
        implements View.OnClickListener
{
    final Editor_Text editor;

    SaveClickListener(Editor_Text editor) {
        this.editor = editor;
    }

    public void onClick(View view) {
        new SaveImageTask(editor, Editor_Text.captureView(editor.container), false).execute();
        Editor_Main.hasPendingSticker = true;
        SharedPreferences.Editor savePreference = PreferenceManager.getDefaultSharedPreferences(editor).edit();
        savePreference.putBoolean("com.tai.cutout.bubble_id.true", true);
        // apply writes the preference asynchronously, so the click is not blocked on disk.
        savePreference.apply();
    }
}
