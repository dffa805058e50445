/*
 * Each row's icon comes from the adapter's list and its store link from AdsData.packageNames at
 * the same position, so the two lists must stay aligned. A tap tries the store app before the web
 * page.
 */
package com.promo.apps.ads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenrevio.bike.moto.photo.suit.Editor_Creation;
import com.zenrevio.bike.moto.photo.suit.R;
import com.zenrevio.bike.moto.photo.suit.SuitApplication;

import java.net.URI;
import java.util.ArrayList;

/**
 * Shows an icon per promoted app; a tap opens that app's store page.
 */
public class AdsGridAdapter extends ArrayAdapter<String> {
    private final int layout;
    private final Activity activity;

    public AdsGridAdapter(Context context, int layout, ArrayList<String> iconUrls, Activity activity) {
        super(context, layout, iconUrls);
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        // The row layout must contain an ImageView with id imgAdsIcon.
        ImageView icon = (ImageView) view.findViewById(R.id.imgAdsIcon);
        // Icons in the list may be given relative to the promo server's address.
        String url = URI.create(Editor_Creation.getBaseUrl(SuitApplication.adKey)).resolve(getItem(position)).toString();
        Glide.with(getContext()).load(url).into(icon);
        // Set on every call because a recycled row still holds the listener for its earlier
        // position.
        view.setOnClickListener(v -> openStore(AdsData.packageNames.get(position)));
        return view;
    }

    private void openStore(String packageName) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
