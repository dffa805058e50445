/*
 * An activity that shows Editor_Main.croppedBitmap, lists overlay thumbnails from the assets in a
 * horizontal list, and previews a filter built from the chosen overlay. onCreate sets up an
 * interstitial ad, the preview and the list, then gathers the thumbnail names. Saving draws the
 * suitSave frame into a bitmap and parks it in the static savedBitmap before starting
 * SavePhotoTask2. saveToFile then crops that bitmap's transparent border and writes it as a JPEG.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.image.filter.task.FilterLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseValueOf")
public class Editor_Filter extends Activity {
	
	private ImageView filterImage;
	private InterstitialAd interstitialAd;

	/**
	 * After loadThumbnailNames this holds only entries containing "thumb_", each prefixed with
	 * "image_editor/".
	 */
	String[] imageNames;
	FilterLoader filterLoader;

	// thumbnail name that stands for "no filter"
	String placeholderThumb = "thumb_show_00001";

	RecyclerView filterList;
	private ImageView saveButton;
	/**
	 * Static, so there is one slot for all instances: startSave writes it, saveToFile reads it,
	 * and a later save overwrites it.
	 */
	public static Bitmap savedBitmap;
	AlertDialog.Builder dialogBuilder;
	String filePath;
	ProgressDialog progressDialog;

	/**
	 * Needs a laid-out frame, because Bitmap.createBitmap throws when the width or height is zero.
	 */
	final Bitmap captureLayout() {
		FrameLayout capture_layout = (FrameLayout) findViewById(R.id.suitSave);
		Bitmap b = Bitmap.createBitmap(capture_layout.getWidth(),
				capture_layout.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		capture_layout.draw(c);
		return b;
	}
	
	void startSave(Bitmap b) {
		
		// Set before the task starts so that saveToFile finds this bitmap.
		savedBitmap = b;
		
		new SavePhotoTask2(Editor_Filter.this).execute();
	}
	
	void showThumbnail(String path) {
		if (path.contains("show_00001"))
			setPreview(null);
		else {
			// Maps a thumbnail to its overlay, e.g. "image_editor/thumb_a.jpg" becomes
			// "image_editor/a.png"; replace changes every "jpg" in the path.
			path = path.replace("thumb_", "");
			path = path.replace("jpg", "png");
			Bitmap thumb = AssetBitmapLoader.decodeAsset(Editor_Filter.this, new int[] { 512, 512 }, path);
			setPreview(thumb);
		}
	}

	// crops the bitmap to the bounding box of its non-transparent pixels
	private Bitmap cropToContent(Bitmap bmp) {
		int imgHeight = bmp.getHeight();
	    int imgWidth  = bmp.getWidth();
	    int smallX=0, largeX=0, smallY=0, largeY=0;
	    int i, j;

	    // The minimums start at the far edges and the maximums at zero, so the first content pixel
	    // sets all four bounds. For example, a 10x10 bitmap whose only content is at (3,4) gives a
	    // 1x1 crop at (3,4).
	    smallX = imgWidth;
	    smallY = imgHeight;

	    for(i = 0; i < bmp.getWidth(); i++)
	    {
	        for(j=0; j < bmp.getHeight(); j++)
	        {
	            // Color.TRANSPARENT is 0, so only pixels whose whole ARGB value is zero count as
	            // empty.
	            if(bmp.getPixel(i,j) != Color.TRANSPARENT)
	            {
	                if(smallY > j)
	                    smallY = j;
	                if(largeY < j)
	                    largeY = j;
	                if(smallX > i)
	                    smallX = i;
	                if(largeX < i)
	                    largeX = i;
	            }
	        }  
	    }
	    int newWidth  = largeX - smallX + 1;
	    int newHeight = largeY - smallY + 1;
	    // A fully transparent bitmap gives no positive width or height and is returned uncropped.
	    if(newWidth > 0 && newHeight > 0)
	        bmp = Bitmap.createBitmap(bmp, smallX, smallY, newWidth, newHeight);
	    return bmp;
		
	}
	/**
	 * Crops the shared savedBitmap and writes it as a full-quality JPEG named by the current time
	 * in milliseconds. When the file cannot be written, the partial file is removed and "" is
	 * returned.
	 */
	final String saveToFile() {
		
		// The parts are joined with no separators added, so the string resource must supply them.
		String imagePath = Environment
				.getExternalStorageDirectory().toString()
				+ getString(R.string.save_address)
				+ System.currentTimeMillis() + ".jpg";

		File imgFile = new File(imagePath);

		// The result of mkdirs is ignored, and a failure surfaces as FileNotFoundException when
		// the stream is opened.
		imgFile.getParentFile().mkdirs();
		OutputStream fOut = null;
		try {
			fOut = new FileOutputStream(imagePath);
			cropToContent(Editor_Filter.savedBitmap).compress(Bitmap.CompressFormat.JPEG, 100,
					fOut);
			fOut.flush();
			fOut.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// No stream was opened, so nothing is closed or deleted here.
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			try {
				fOut.close();
			} catch (IOException ignored) {
			}
			// Removes the partly written file so that no truncated JPEG is left behind.
			imgFile.delete();
			return "";
		}
		return imagePath;
	}
	
	final void showAd() {
		if (this.interstitialAd != null) {
			if (this.interstitialAd.isLoaded()) {
				this.interstitialAd.show();
			}
		}
	}

	private void setPreview(Bitmap bitmap_filter) {
		if (bitmap_filter != null){
		// Each call filters the original croppedBitmap, not the image currently shown.
		Bitmap result = ImageFilterUtils.applyGpuFilter(Editor_Filter.this, Editor_Main.croppedBitmap,
				bitmap_filter);
		filterImage.setImageBitmap(result);		
		}
		else
			filterImage.setImageBitmap(Editor_Main.croppedBitmap);
	}

	private void initAds() {
		// An ad that is already loaded is kept; otherwise the child-directed setting is applied
		// before initialize and loadAd.
		if (this.interstitialAd.isLoaded()) {
			
			return;
		}
		RequestConfiguration configuration = new RequestConfiguration.Builder().setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE).build();
		MobileAds.setRequestConfiguration(configuration);
		MobileAds.initialize(this, new AdsInitListener(this));
		AdRequest adRequest = new AdRequest.Builder().build();
		this.interstitialAd.loadAd(adRequest);
	}
	
	private void loadThumbnailNames() {

		try {
			imageNames = getAssets().list("image_editor");

		} catch (IOException e) {
			e.printStackTrace();
		}

		// If listing the assets failed, imageNames stays null and no layout listener is added.
		if (imageNames != null) {

			List<String> filteredList = new ArrayList<String>();

			for (String str : imageNames) {
				if (str.contains("thumb_")) {
					filteredList.add("image_editor/" + str);
				}
			}

			imageNames = filteredList.toArray(new String[filteredList.size()]);

			filterList.getViewTreeObserver().addOnGlobalLayoutListener(
					new ThumbnailLayoutListener(this));
		
		}
	}
	
	final void loadFilters() {

		this.filterLoader.start(new FilterLoadCallback(this));
	
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.editor_filter);
		
		// Created before initAds, which calls isLoaded on it.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
		initAds();
		
		filterImage = (ImageView) findViewById(R.id.imgFilters);
		filterImage.setImageBitmap(Editor_Main.croppedBitmap);
		
		filterList = (RecyclerView) findViewById(R.id.recycleFilters);

		LinearLayoutManager lm_filters = new LinearLayoutManager(this);
		lm_filters.setOrientation(RecyclerView.HORIZONTAL);
		filterList.setLayoutManager(lm_filters);

		filterList.getViewTreeObserver().addOnGlobalLayoutListener(
				new RecyclerLayoutListener(this));
	
		// Runs after filterList is assigned, because it registers a listener on that list.
		loadThumbnailNames();
		
		saveButton  = (ImageView) findViewById(R.id.btn_suit_save);
		saveButton.setOnClickListener(new SaveClickListener2(this));
		
	}
	
}
