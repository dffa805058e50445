/*
 * Shows one saved picture, decoded from the file path carried in the launching intent's data, and
 * hands share, delete, rate and more-apps taps to listener objects that each receive this
 * activity. The promo apps grid is filled by ShareAppsLoadTask. Mobile Ads is initialised and a
 * native ad requested; populateNativeAdView binds that ad's texts into a UnifiedNativeAdView.
 * getFileUri turns a file into a content URI under this app's FileProvider authority.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.promo.apps.ads.AdsGridAdapter;

import java.io.File;

/**
 * Shows a saved picture (the intent's data is its path) with share, delete, rate and more-apps
 * buttons, the promo apps grid and a native ad.
 */
public class Editor_Share extends Activity {

	String imagePath;
	AlertDialog.Builder alertBuilder;
	UnifiedNativeAd nativeAd;
	GridView gridView;
	AdsGridAdapter gridAdapter;

	/**
	 * FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the
	 * paths declared for that authority.
	 */
	static Uri getFileUri(Context context, File file) {
		return FileProvider.getUriForFile(context, "com.zenrevio.bike.moto.photo.suit.provider", file);
	}

	void populateNativeAdView(UnifiedNativeAd ad, UnifiedNativeAdView adView) {
		TextView headline = (TextView) adView.findViewById(R.id.ad_headline);
		TextView body = (TextView) adView.findViewById(R.id.ad_body);
		TextView action = (TextView) adView.findViewById(R.id.ad_call_to_action);
		// The three text views are filled and then registered with the ad view, so the SDK knows
		// which views show which asset; setNativeAd comes last and ties the ad to the view.
		headline.setText(ad.getHeadline());
		body.setText(ad.getBody());
		action.setText(ad.getCallToAction());
		adView.setHeadlineView(headline);
		adView.setBodyView(body);
		adView.setCallToActionView(action);
		adView.setNativeAd(ad);
		ad.getVideoController().setVideoLifecycleCallbacks(new VideoLifecycleListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor_share);

		// getData() must be non-null here; Editor_Creation passes Uri.parse of an absolute path,
		// whose getPath() returns that path as is. BitmapFactory.decodeFile returns null when the
		// file can't be decoded, which leaves the ImageView empty.
		imagePath = getIntent().getData().getPath();
		((ImageView) findViewById(R.id.imgShare)).setImageBitmap(BitmapFactory.decodeFile(imagePath));

		findViewById(R.id.btn_share).setOnClickListener(new ShareImageClickListener(this));
		findViewById(R.id.btn_delete).setOnClickListener(new DeleteClickListener(this));
		findViewById(R.id.btn_rate).setOnClickListener(new RateAppListener(this));
		findViewById(R.id.btn_more_apps).setOnClickListener(new PlayStoreOpenListener(this));

		gridView = (GridView) findViewById(R.id.gridApps);
		new ShareAppsLoadTask(this).execute(new String[0]);

		MobileAds.initialize(this, new ShareAdsInitListener(this));
		// The second argument is the ad unit id; the loaded ad goes to NativeAdLoadedListener and
		// ad events go to ShareAdListener.
		AdLoader adLoader = new AdLoader.Builder(this, "native")
				.forUnifiedNativeAd(new NativeAdLoadedListener(this))
				.withAdListener(new ShareAdListener(this))
				.build();
		adLoader.loadAd(new AdRequest.Builder().build());
	}
}
