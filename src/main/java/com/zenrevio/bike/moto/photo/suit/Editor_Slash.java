/*
 * Home screen that opens the gallery picker, resolves the chosen image to a file path and starts
 * Editor_Main with it as the "imagePath" extra. The other buttons go to listener classes that get
 * this activity. Both the exit button and the back key open the same yes/no dialog, with
 * CloseSlashListener or ExitSlashListener behind yes. SlashAppsLoadTask loads the promo apps grid,
 * and checkStoragePermission gates storage access on Android 6 and later.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.google.android.gms.ads.MobileAds;
import com.promo.apps.ads.AdsGridAdapter;

/**
 * Home screen: start with a photo, my creations, rate, the promo apps grid.
 */
public class Editor_Slash extends Activity {
    /**
     * Request code that ties the gallery pick to its branch in onActivityResult.
     */
    private static final int PICK_IMAGE = 100;
    View adsLayout;
    GridView gridView;
    AdsGridAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_slash);
        MobileAds.initialize(this, new SlashAdsInitListener(this));

        findViewById(R.id.btnStart).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.btnCreation).setOnClickListener(new OpenCreationListener(this));
        findViewById(R.id.btnRate).setOnClickListener(new SlashRateAppListener(this));
        findViewById(R.id.btnExit).setOnClickListener(v -> showExitDialog(new CloseSlashListener(this)));
        adsLayout = findViewById(R.id.adsLayout);
        gridView = (GridView) findViewById(R.id.gridView);
        findViewById(R.id.btnHidePanel).setOnClickListener(new HidePanelListener(this));
        findViewById(R.id.btnHideBanner).setOnClickListener(new HideBannerListener(this));
        // doInBackground casts its arguments to String[].
        new SlashAppsLoadTask(this).execute(new String[0]);
    }

    /** Asks for the storage permission when it is missing; true when it is granted. */
    boolean checkStoragePermission() {
        // Below Android 6 permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // The request is asynchronous: false means the prompt was shown, not that it was refused;
        // the answer arrives later under request code 1.
        requestPermissions(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no URI, starts nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            String path = uri.getPath();
            // A file URI already holds the path. Other URIs are looked up in the MediaStore DATA
            // column, and the URI's own path is kept when the query returns no cursor or no row.
            Cursor cursor = "file".equals(uri.getScheme()) ? null : getContentResolver().query(uri,
                    new String[] {MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
                // The cursor is closed whether or not it had a row.
                cursor.close();
            }
            startActivity(new Intent(this, Editor_Main.class).putExtra("imagePath", path));
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog(new ExitSlashListener(this));
    }

    private void showExitDialog(View.OnClickListener exit) {
        // A new dialog is built on each call; its No button gets a listener holding this same
        // dialog so it can dismiss it.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.editor_slash_exit);
        dialog.findViewById(R.id.btnExitYes).setOnClickListener(exit);
        dialog.findViewById(R.id.btnExitNo).setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.show();
    }
}
