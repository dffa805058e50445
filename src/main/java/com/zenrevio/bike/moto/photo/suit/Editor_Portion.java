/*
 * Lets the user pick a crop rectangle over an image with CropImageView, either free or locked to
 * one of several ratios. onCreate decodes the image named by the "imagePath" extra, bounded by the
 * larger screen side, scales it up when it is smaller than the screen in both directions, and
 * closes the screen if anything fails. Each ratio label switches the view to fixed mode with its
 * width and height. The submit image passes the choice to CropConfirmListener, and onDestroy
 * detaches and recycles the bitmap.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;

public class Editor_Portion extends Activity {

	CropImageView cropView;
	RelativeLayout appNameLayout, imageContainer, buttonsLayout;
	ImageView submitImage;
	TextView titleView, headerTextView, ratioSquareView, ratio1To2View, ratio2To1View, ratio2To3View, ratio3To2View, ratio3To4View, ratio3To5View, ratio4To3View, ratio4To5View, ratio4To7View, ratio5To3View, ratio5To4View, ratio5To6View, ratio5To7View, ratio9To16View, ratio16To9View;
	/**
	 * The bitmap shown in cropView; onDestroy recycles it.
	 */
	Bitmap croppedBitmap = null;
	/**
	 * Read from the intent and parsed as a URI, not used as a plain file path.
	 */
	String imagePath = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.editor_portion);
		appNameLayout = (RelativeLayout) findViewById(R.id.relAppName);
		imageContainer = (RelativeLayout) findViewById(R.id.containerImage);
		buttonsLayout = (RelativeLayout) findViewById(R.id.relBtns);
		cropView = (CropImageView) findViewById(R.id.userTakenBitmap);
		submitImage = (ImageView) findViewById(R.id.imgPicSubmit);
		headerTextView = (TextView) findViewById(R.id.cViewsCustom);
		ratioSquareView = (TextView) findViewById(R.id.cViewsSquare);
		ratio1To2View = (TextView) findViewById(R.id.cViews12);
		ratio2To1View = (TextView) findViewById(R.id.cViews21);
		ratio2To3View = (TextView) findViewById(R.id.cViews23);
		ratio3To2View = (TextView) findViewById(R.id.cViews32);
		ratio3To4View = (TextView) findViewById(R.id.cViews34);
		ratio3To5View = (TextView) findViewById(R.id.cViews35);
		ratio4To3View = (TextView) findViewById(R.id.cViews43);
		ratio4To5View = (TextView) findViewById(R.id.cViews45);
		ratio4To7View = (TextView) findViewById(R.id.cViews47);
		ratio5To3View = (TextView) findViewById(R.id.cViews53);
		ratio5To4View = (TextView) findViewById(R.id.cViews54);
		ratio5To6View = (TextView) findViewById(R.id.cViews56);
		ratio5To7View = (TextView) findViewById(R.id.cViews57);
		ratio9To16View = (TextView) findViewById(R.id.cViews916);
		ratio16To9View = (TextView) findViewById(R.id.cViews169);
		titleView = (TextView) findViewById(R.id.txtHeader);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			try {
				// Screen height less the same two bar dimensions Editor_Main subtracts.
				int height = displayMetrics.heightPixels
						- (int) ((getResources().getDimension(R.dimen.svalue51) + getResources()
								.getDimension(R.dimen.svalue55)));
				imagePath = extras.getString("imagePath");
				// The screen starts in free mode; the header label also returns to it.
				cropView.setFixedAspectRatio(false);
				// Decodes the image bounded by the larger screen side. For example, a 1080x1920
				// screen gives a cap of 1920 less the two bar heights.
				int maxImageSize = width > height ? width : height;
				this.croppedBitmap = BitmapUtils.loadBitmap(
						Uri.parse(this.imagePath),
						this, maxImageSize);
				// Scales up only when both sides are smaller: 600x400 on a 1080x1570 area is
				// scaled, while 1200x400 is kept as decoded.
				if (croppedBitmap.getWidth() < width && croppedBitmap.getHeight() < height) {
					this.croppedBitmap = BitmapUtils.scaleBitmap(croppedBitmap, width, height);
				}

				cropView.setImageBitmap(this.croppedBitmap);
			} catch (Error | Exception e) {
				finish();
				return;
			}
		}

		// The listener gets this activity so it can read cropView and its rectangle.
		submitImage.setOnClickListener(new CropConfirmListener(this));

		headerTextView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(false);
			}
		});
		ratioSquareView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each ratio label turns fixed mode on and then sets its width and height ratio,
				// here 1:1.
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(1, 1);
			}
		});
		ratio1To2View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(1, 2);
			}
		});
		ratio2To1View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(2, 1);
			}
		});
		ratio2To3View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(2, 3);
			}
		});
		ratio3To2View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(3, 2);
			}
		});
		ratio3To4View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(3, 4);
			}
		});
		ratio3To5View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(3, 5);
			}
		});
		ratio4To3View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(4, 3);
			}
		});
		ratio4To5View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(4, 5);
			}
		});
		ratio4To7View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(4, 7);
			}
		});
		ratio5To3View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(5, 3);
			}
		});
		ratio5To4View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(5, 4);
			}
		});
		ratio5To6View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(5, 6);
			}
		});
		ratio5To7View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(5, 7);
			}
		});
		ratio9To16View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(9, 16);
			}
		});
		ratio16To9View.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				cropView.setFixedAspectRatio(true);
				cropView.setAspectRatio(16, 9);
			}
		});

	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		if (cropView != null) {
			// The view lets go of the bitmap before it is recycled, so nothing draws a recycled
			// bitmap.
			cropView.setImageBitmap(null);
			cropView = null;
		}
		if (croppedBitmap != null) {
			croppedBitmap.recycle();
			croppedBitmap = null;
		}
		appNameLayout = null;
		imageContainer = null;
		titleView = null;
		// These calls only ask the runtime to run finalizers and collect; it may ignore them.
		System.runFinalization();
		Runtime.getRuntime().gc();
		System.gc();

	}
}
