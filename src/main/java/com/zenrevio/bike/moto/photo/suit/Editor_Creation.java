package com.zenrevio.bike.moto.photo.suit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.ArrayList;

/**
 * My creations: a grid of the saved images; a tap opens the share screen for that image.
 */
public class Editor_Creation extends Activity {

    /**
     * Base address of the promo lists. The key stands for a hidden address and is not decoded: the
     * address comes from the system property promo.base.url, by default a server on this machine.
     */
    public static String getBaseUrl(String key) {
        // The key is not used, so every caller gets the same address.
        return System.getProperty("promo.base.url", "http://127.0.0.1:8765/");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_creation);
        MobileAds.initialize(this, new CreationInitListener(this));
        ((TextView) findViewById(R.id.txtHeader)).setText("My Creations");

        final ArrayList<String> paths = new ArrayList<>();
        // listFiles gives null for a missing or unreadable folder; the grid is then empty.
        File[] files = new File(Environment.getExternalStorageDirectory().toString()
                + getString(R.string.save_address)).listFiles();
        if (files != null) {
            for (File file : files) {
                // The crops and eraser folders sit inside the save folder.
                if (file.isFile()) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        GridView grid = (GridView) findViewById(R.id.gvCreation);
        grid.setAdapter(new ArrayAdapter<String>(this, R.layout.item_creation, paths) {
            @Override
            public View getView(int position, View view, ViewGroup parent) {
                if (view == null) {
                    view = getLayoutInflater().inflate(R.layout.item_creation, parent, false);
                }
                // A recycled view gets this item's path, so the new load replaces the old picture.
                Glide.with(getApplicationContext()).load(getItem(position)).into((ImageView) view.findViewById(R.id.imgSaveView));
                return view;
            }
        });
        // The adapter and this lambda share one list, so position indexes the tapped file.
        grid.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, Editor_Share.class).setData(Uri.parse(paths.get(position)))));
    }
}
