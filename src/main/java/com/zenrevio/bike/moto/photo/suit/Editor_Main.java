/*
 * Runs the photo-suit editor, where a picked photo sits in the face view under a suit frame, with
 * stickers and a background image in the same screen. onCreate reads the "imagePath" extra, and
 * loadPickedImage decodes and scales it on a worker thread, keeps it in the static sourceBitmap
 * and opens Editor_Erase with request 1008. onActivityResult puts sourceBitmap back when
 * SuitApplication.adsShown is set. A gallery result (9072) goes through startCrop to uCrop, whose
 * output becomes the background, and a 1010 result feeds loadEditedImage. Stickers reach
 * sorterView from onStickerSelected or, through the static hasPendingSticker flag and
 * SuitApplication.cropBitmap, from onResume.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.libs.image.erase.Editor_Erase;
import com.libs.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

@SuppressLint("UseValueOf")
public class Editor_Main extends Activity implements StickerSelectionListener {

	/**
	 * File path of the last uCrop result, set by handleCropResult from the output URI.
	 */
	private String imagePath;

	FrameLayout saveLayout;
	ImageView faceImage;
	ImageView suitImage;
	ImageView backgroundImage;
	private InterstitialAd interstitialAd;

	private GridView creationGrid;
	ArrayList stickers;
	FrameLayout sorterView;
	Dialog stickerDialog, eraseDialog;
	GridView stickerGrid;
	private TextView headerText;
	private StickerAdapter stickerAdapter;
	private CreationAdapter cropAdapter;
	AlertDialog.Builder exitDialogBuilder;
	public static Bitmap croppedBitmap;
	private ImageView backgroundView, colorView, mainButton, flipButton,
			galleryButton, textButton, stickerButton, saveButton, cropButton,
			backgroundButton, eraseButton, leftButton, rightButton,
			stickerCap, stickerHair, stickerMustache, stickerSunglasses;
	/**
	 * When false, taps on the face view go to touchListener and are ignored there.
	 */
	boolean touchEnabled = true;
	/**
	 * Position in stickers of the next sticker for round-robin selection on a tap.
	 */
	int stickerIndex = 0;
	/**
	 * Sticker last passed to selectSticker; selectSticker takes edit mode off it before it marks a
	 * new one.
	 */
	StickerView selectedSticker;
	/**
	 * Static, so another screen can set it; onResume then adds SuitApplication.cropBitmap as a
	 * sticker and clears the flag.
	 */
	public static boolean hasPendingSticker = false;
	/**
	 * Drawable resource id of the suit frame; it comes from the "mainFrame" extra and stepFrame
	 * moves it through StickerResources.frameIds.
	 */
	private int mainFrame;
	ProgressDialog loadingDialog;
	/**
	 * Scaled picked photo, kept so it can be shown again when Editor_Erase returns with request
	 * 1008.
	 */
	public static Bitmap sourceBitmap;
	StickerAdapter itemAdapter;
	LinearLayout backgroundLayout;
	public static ProgressDialog progressDialog;
	/**
	 * Target size for scaling loaded photos: screen width, and screen height less two bar
	 * dimensions (set in onCreate).
	 */
	float canvasHeight, canvasWidth;
	String savedPath;
	String tempPath;
	Boolean startupFlag = true;
	/**
	 * Set once a picked photo or a crop result has been shown.
	 */
	boolean imageSelected;
	String selectedCreationPath;
	ProgressDialog filterProgressDialog;

	/**
	 * Scans every pixel, column by column, and grows a box round the non-transparent ones. top and
	 * left start at the far edges and bottom and right at 0, so the first opaque pixel sets all
	 * four. For example, opaque pixels only in columns 10..19 and rows 5..9 give left 10, right
	 * 19, top 5, bottom 9, and a 10x5 subset. The scan makes one getPixel call per pixel, so it
	 * costs width times height calls.
	 */
	private Bitmap cropTransparentEdges(Bitmap bitmap) {
		int width, height, left, bottom = 0, top, right = 0;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		top = height;
		left = width;
		for (int x = 0; x < bitmap.getWidth(); x++)
			for (int y = 0; y < bitmap.getHeight(); y++) {
				if (bitmap.getPixel(x, y) != Color.TRANSPARENT) {
					top = top > y ? y : top;
					bottom = bottom < y ? y : bottom;
					left = left > x ? x : left;
					right = right < x ? x : right;
				}
			}

		// The right and bottom bounds are inclusive, so opaque pixels at x=10..19 give a width of 10.
		width = right - left + 1;
		height = bottom - top + 1;

		// A fully transparent bitmap leaves right at 0 and left at the full width, which gives a
		// width of zero or less, and the input bitmap is returned unchanged.
		if (width > 0 && height > 0) {
			return Bitmap
					.createBitmap(bitmap, left, top, width, height);
		} else {
			return bitmap;
		}
	}

	/**
	 * Has uCrop write its result as JPEG.
	 */
	private UCrop applyJpegOptions(UCrop uCrop) {
		UCrop.Options options = new UCrop.Options();
		options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
		return uCrop.withOptions(options);
	}

	private void handleIntent(Intent data) {
	}

	/**
	 * preScale(-1, 1) mirrors about the vertical axis; createBitmap builds a new bitmap of the
	 * same size through that matrix and the view shows it, while the source bitmap itself is left
	 * as it is.
	 */
	public static void flipHorizontally(Bitmap source, ImageView mainSticker) {
		Matrix m = new Matrix();
		m.preScale(-1, 1);
		Bitmap dst = Bitmap.createBitmap(source, 0, 0, source.getWidth(),
				source.getHeight(), m, true);
		mainSticker.setImageBitmap(dst);
	}

	// Shows the suit frame step places away from the current one, wrapping round.
	void stepFrame(int step) {
		int[] ids = StickerResources.frameIds;
		int i = 0;
		// Linear search for the current frame; if mainFrame is not in the array, the loop stops at
		// the last index and the frame is treated as the last one.
		while (i < ids.length - 1 && ids[i] != mainFrame) {
			i++;
		}
		// Adding ids.length keeps the sum non-negative, since Java's % keeps the sign; with five
		// ids, index 0 and step -1 give (0 - 1 + 5) % 5 = 4.
		mainFrame = ids[(i + step + ids.length) % ids.length];
		suitImage.setImageResource(mainFrame);
	}

	void selectSticker(StickerView sticker) {
		if (selectedSticker != null) {
			selectedSticker.setInEdit(false);
		}
		selectedSticker = sticker;
		sticker.setInEdit(true);
	}

	/**
	 * Decodes the part "path:left:top:width:height" (fractions) of the file off the UI thread,
	 * scales it and shows it in the face view. Unlike loadPickedImage, it does not update sourceBitmap.
	 */
	private void loadEditedImage(final String imagePath) {
		final ProgressDialog loading = new ProgressDialog(this);
		loading.setMessage(getResources().getString(R.string.loadingdialog));
		loading.setCancelable(false);
		loading.show();

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					// part[0] is the file path and part[1..4] are left, top, width and height as
					// fractions of the decoded size.
					String[] part = imagePath.split(":");
					Bitmap full = BitmapFactory.decodeFile(part[0]);
					int x = Math.round(Float.parseFloat(part[1]) * full.getWidth());
					int y = Math.round(Float.parseFloat(part[2]) * full.getHeight());
					// The Math.min calls keep the rectangle inside the bitmap. For example, a
					// 1000x800 image with "0.1:0.25:0.5:0.5" gives x 100, y 200, width min(500,
					// 900) = 500 and height min(400, 600) = 400.
					final Bitmap croppedbitmap = Bitmap.createBitmap(full, x, y,
							Math.min(Math.round(Float.parseFloat(part[3]) * full.getWidth()), full.getWidth() - x),
							Math.min(Math.round(Float.parseFloat(part[4]) * full.getHeight()), full.getHeight() - y));
					final Bitmap scaledbitmap = BitmapUtils.scaleBitmap(croppedbitmap,
							(int) (canvasWidth),
							(int) (canvasHeight));

					runOnUiThread(new Runnable() {
						public void run() {
							faceImage.setImageBitmap(scaledbitmap);
							if (loading != null) {
								loading.dismiss();
							}
						}
					});

				} catch (Exception e) {
					// The toast is made on the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(),
									"Error in file load.", Toast.LENGTH_SHORT).show();
							loading.dismiss();
						}
					});
				}
			}
		}).start();
		// Setting the listener after start() is still in time, because the worker's dismiss is
		// posted to the UI thread, which is busy running this method until it returns; both
		// branches dismiss, so the touch listener is reattached either way.
		loading.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				faceImage.setOnTouchListener(new MultiTouchListener(
						touchListener));
			}
		});
	}

	/**
	 * Fixes the crop frame to a 3:5 ratio and caps the result at 1440 pixels on each side.
	 */
	private UCrop applyCropOptions(UCrop uCrop) {
		return uCrop.withAspectRatio(3, 5).withMaxResultSize(1440, 1440);
	}

	/**
	 * onActivityResult calls this for any result with data other than a successful gallery pick;
	 * the null check skips intents that carry no uCrop output.
	 */
	private void handleCropResult(Intent result) {
		Uri resultUri = UCrop.getOutput(result);
		if (resultUri != null) {
			ImageView resultView = (ImageView) findViewById(R.id.imgBG123);
			imagePath = getPathFromUri(resultUri);
			// The decoded result goes into the imgBG123 view, which onCreate also holds as
			// backgroundImage.
			resultView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
			imageSelected = true;
		}
	}

	/**
	 * Starts SavePhotoTask with this activity.
	 */
	private void processBitmap(Bitmap b) {
		new SavePhotoTask(this).execute();
	}

	/**
	 * Static entry that lets a caller holding an Editor_Main start the save.
	 */
	static void processPreview(Editor_Main editor, Bitmap b) throws FileNotFoundException {
		editor.processBitmap(b);
	}

	/**
	 * Draws the suitSave layout into an ARGB_8888 bitmap of its current size. Before layout that
	 * size is 0, and createBitmap throws for a zero width or height.
	 */
	final Bitmap captureSuitView() {
		FrameLayout view = (FrameLayout) findViewById(R.id.suitSave);
		int width = view.getWidth();
		int height = view.getHeight();
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		view.draw(c);
		return b;
	}

	/**
	 * Writes the trimmed preview as PNG, so pixels that were transparent stay transparent.
	 * Returns "" when the file cannot be written.
	 */
	final String saveTempPng() {
		// The name is the external storage root, the save_address_eraser string and "temps.png",
		// so each call overwrites the same file.
		final String fileName = Environment.getExternalStorageDirectory()
				.toString()
				+ getString(R.string.save_address_eraser)
				+ "temps"
				+ ".png";

		File file = new File(fileName);

		// Creates any missing folders so the stream below can open the file.
		file.getParentFile().mkdirs();
		try {
			OutputStream pngFile = new FileOutputStream(fileName);
			// Saves SuitApplication.previewBitmap trimmed to its non-transparent box, not the full
			// canvas.
			Bitmap bestBitmap = cropTransparentEdges(SuitApplication.previewBitmap);
			bestBitmap.compress(Bitmap.CompressFormat.PNG, 100, pngFile);
			pngFile.flush();
			pngFile.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return "";
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
		return fileName;
	}

	/**
	 * Starts FilterLaunchTask with this activity.
	 */
	final void runBackgroundTask() {
		new FilterLaunchTask(this).execute();
	}

	final void showInterstitial() {
		// Does nothing if the ad is missing or not yet loaded.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	/**
	 * Needs interstitialAd to exist, so onCreate creates it first. The child-directed tag is set
	 * before initialize and loadAd, so the request built below is made under that configuration.
	 */
	private void loadAds() {

		if (!interstitialAd.isLoaded()) {

			MobileAds.setRequestConfiguration(new RequestConfiguration.Builder()
					.setTagForChildDirectedTreatment(
							RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
					.build());

			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});

			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}
	}

	/**
	 * Reads the file path from the MediaStore DATA column; when the resolver returns no cursor it
	 * falls back to the URI's own path, which for a file URI is the file's path.
	 */
	public String getPathFromUri(Uri contentUri) {

		Cursor cursor = this.getContentResolver().query(contentUri,
				new String[] { MediaStore.Images.Media.DATA },
				null, null, null);
		String imagePath;
		if (cursor == null) {
			imagePath = contentUri.getPath();
		} else {
			cursor.moveToFirst();
			int idx = cursor
					.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
			imagePath = cursor.getString(idx);
			cursor.close();
		}

		return imagePath;
	}

	// shows the saved crops so they can be picked for erasing
	void showEraseDialog() {
		// A new dialog is built on each call and replaces the previous one in eraseDialog.
		eraseDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		eraseDialog.setContentView(R.layout.editor_creation);
		eraseDialog.setCancelable(true);
		eraseDialog.setCanceledOnTouchOutside(true);
		try {
			RelativeLayout rl = (RelativeLayout) eraseDialog
					.findViewById(R.id.relAds);
			if (SuitApplication
					.isNetworkAvailable(getApplicationContext())) {
				rl.getLayoutParams().height = 0;
			} else {
				rl.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}

		headerText = (TextView) eraseDialog.findViewById(R.id.txtHeader);
		creationGrid = (GridView) eraseDialog.findViewById(R.id.gvCreation);
		headerText.setText("Erase Images");

		File file = new File(Environment.getExternalStorageDirectory()
				.toString() + getString(R.string.save_address_crop));

		// With no crop folder, the dialog opens with an empty grid and no adapter.
		if (file.exists()) {
			cropAdapter = new CreationAdapter(Editor_Main.this, this);
			creationGrid.setAdapter(cropAdapter);

			try {
				File cropfile = new File(Environment.getExternalStorageDirectory()
					.toString(), getResources().getString(
							R.string.save_address_crop) + "/");
				// listFiles returns null when the path is not a folder; the loop then throws and
				// the catch leaves the grid with whatever paths were added.
				File[] list = cropfile.listFiles();
				for (int i = 0; i < list.length; i++)
					cropAdapter.addPath(list[i].getAbsolutePath());
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		eraseDialog.show();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// the save layout takes the size of the suit image
		int width = suitImage.getWidth();
		int height = suitImage.getHeight();

		saveLayout.getLayoutParams().width = width;
		saveLayout.getLayoutParams().height = height;
	}

	/**
	 * Chooses the content of showStickerDialog: 0 for suits, 1 for borders. Any other value builds
	 * no new adapter, so the grid gets whatever stickerAdapter last held.
	 */
	int dialogType = 0;

	@Override
	public void onStickerSelected(int stickerResId) {
		StickerView sticker = new StickerView(this);
		sticker.setImageResource(stickerResId);
		sticker.setOperationListener(new StickerOperationListener(
				this, sticker));
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
		sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200,
				Gravity.CENTER));
		sorterView.addView(sticker, layoutParams);
		stickers.add(sticker);
		selectSticker(sticker);
		// Closes the picker if it is still open after a choice.
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	protected void showStickerDialog() {
		// Each call builds a new dialog and replaces the previous one in stickerDialog, which
		// onStickerSelected later closes.
		stickerDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.dialog_bg);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		try {
			RelativeLayout rl = (RelativeLayout) stickerDialog
					.findViewById(R.id.adViewarel);
			if (SuitApplication
					.isNetworkAvailable(getApplicationContext())) {
				rl.getLayoutParams().height = 0;
			} else {
				rl.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		stickerGrid = (GridView) stickerDialog
				.findViewById(R.id.dialogGVSticker);
		TextView txtHeader = (TextView) stickerDialog
				.findViewById(R.id.txtHeader);
		// Both titles and adapters follow dialogType, so set it before calling this.
		if (dialogType == 0) {
			txtHeader.setText("Photo Suit");
			stickerAdapter = new StickerAdapter(Editor_Main.this,
					this, R.layout.item_stick1,
					StickerResources.stickerIds, this);
		}
		if (dialogType == 1) {
			txtHeader.setText("Background");
			stickerAdapter = new StickerAdapter(Editor_Main.this,
					this, R.layout.item_stick1,
					StickerResources.borderIds, this);
		}
		stickerGrid.setAdapter(stickerAdapter);
		stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});
		stickerDialog.show();
	}

	protected void showItemsDialog() {
		// Reuses stickerDialog, so onStickerSelected also closes this dialog after a choice.
		stickerDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.dialog_items);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerCap = (ImageView) stickerDialog.findViewById(R.id.stickerCap);
		stickerHair = (ImageView) stickerDialog.findViewById(R.id.stickerHair);
		stickerMustache = (ImageView) stickerDialog
				.findViewById(R.id.stickerMustache);
		stickerSunglasses = (ImageView) stickerDialog
				.findViewById(R.id.stickerSunglasses);
		stickerGrid = (GridView) stickerDialog
				.findViewById(R.id.dialogGVSticker);
		// The grid starts on caps; each tab below swaps the ids through update.
		itemAdapter = new StickerAdapter(Editor_Main.this, this,
				R.layout.item_stick2, ItemResources.capIds, this);

		stickerGrid.setAdapter(itemAdapter);

		stickerCap.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tapped tab gets ic_hair and the other three get ic_hair1, so only one tab
				// looks active.
				stickerCap.setBackgroundResource(R.drawable.ic_hair);
				stickerHair.setBackgroundResource(R.drawable.ic_hair1);
				stickerMustache.setBackgroundResource(R.drawable.ic_hair1);
				stickerSunglasses.setBackgroundResource(R.drawable.ic_hair1);
				itemAdapter.update(ItemResources.capIds);
			}
		});
		stickerHair.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stickerHair.setBackgroundResource(R.drawable.ic_hair);
				stickerCap.setBackgroundResource(R.drawable.ic_hair1);
				stickerMustache.setBackgroundResource(R.drawable.ic_hair1);
				stickerSunglasses.setBackgroundResource(R.drawable.ic_hair1);
				itemAdapter.update(ItemResources.hairIds);
			}
		});
		stickerMustache.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stickerMustache.setBackgroundResource(R.drawable.ic_hair);
				stickerHair.setBackgroundResource(R.drawable.ic_hair1);
				stickerCap.setBackgroundResource(R.drawable.ic_hair1);
				stickerSunglasses.setBackgroundResource(R.drawable.ic_hair1);
				itemAdapter.update(ItemResources.mustacheIds);
			}
		});
		stickerSunglasses.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				stickerSunglasses.setBackgroundResource(R.drawable.ic_hair);
				stickerCap.setBackgroundResource(R.drawable.ic_hair1);
				stickerMustache.setBackgroundResource(R.drawable.ic_hair1);
				stickerHair.setBackgroundResource(R.drawable.ic_hair1);
				itemAdapter.update(ItemResources.sunglassesIds);
			}
		});

		stickerDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 1008 is the request loadPickedImage uses to open Editor_Erase.
		if (requestCode == 1008) {
			if (SuitApplication.adsShown) {
				SuitApplication.adsShown = false;
				// The face view is cleared first, so it stays empty if sourceBitmap is null.
				faceImage.setImageBitmap(null);
				try {
					if (sourceBitmap != null) {
						SuitApplication.previewBitmap = sourceBitmap;
						faceImage.setImageBitmap(sourceBitmap);
					}
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(),
							"Please try again.", Toast.LENGTH_SHORT)
							.show();
				}
				faceImage.setOnTouchListener(new MultiTouchListener(
						touchListener));
			}
		}
		// 9072 is a gallery pick; its URI goes to uCrop. Any other result with data is tried as a
		// uCrop output.
		if (requestCode == 9072 && resultCode == RESULT_OK && data != null) {
			Uri selectedUri = data.getData();
			startCrop(selectedUri);
		} else if (data != null) {
			handleCropResult(data);
		}
		if (resultCode == UCrop.RESULT_ERROR) {
			handleIntent(data);
		}
		// 1010 carries "imagePath" in loadEditedImage's "path:left:top:width:height" form. An
		// empty string is skipped; a missing key gives null, and the equals call throws into the
		// empty catch.
		if (requestCode == 1010 && data != null) {
			try {
				Bundle extras = data.getExtras();
				String imgPath = "";
				if (extras != null) {
					imgPath = extras.getString("imagePath");
					if (!imgPath.equals("")) {
						loadEditedImage(imgPath);
					}
				}
			} catch (Exception e) {
			}
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.editor_main);

		// The ad is created before loadAds, which reads isLoaded on it.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
		loadAds();

		// suit_big_01 is used when the intent has no "mainFrame".
		this.mainFrame = getIntent().getIntExtra(
				"mainFrame", R.drawable.suit_big_01);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// For example, a 1080x1920 screen whose two dimensions are 150 and 200 pixels gives a
		// 1080x1570 canvas.
		canvasWidth = displaymetrics.widthPixels;
		canvasHeight = displaymetrics.heightPixels
				- (getResources().getDimension(R.dimen.svalue51) + getResources().getDimension(R.dimen.svalue55));
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			String imgPath = extras.getString("imagePath");
			// This runs before faceImage is found below; it works because faceImage is used only
			// in code posted to the UI thread, which runs after onCreate returns.
			loadPickedImage(imgPath);
		}
		

		backgroundLayout = (LinearLayout) findViewById(R.id.linearBackground);
		saveLayout = (FrameLayout) findViewById(R.id.suitSave);
		suitImage = (ImageView) findViewById(R.id.imgSuits);
		backgroundImage = (ImageView) findViewById(R.id.imgBG123);

		suitImage.setImageResource(this.mainFrame);

		// The suit frame and the face view get separate touch handlers, so the face can be moved
		// under the frame.
		suitImage.setOnTouchListener(new CanvasTouchListener(this));

		faceImage = (ImageView) findViewById(R.id.imgFace);

		faceImage.setOnTouchListener(new MultiTouchListener(touchListener));

		sorterView = (FrameLayout) findViewById(R.id.photoSorterView);

		stickers = new ArrayList();

		eraseButton = (ImageView) findViewById(R.id.btn_suit_erase);
		backgroundButton = (ImageView) findViewById(R.id.btn_suit_background);
		cropButton = (ImageView) findViewById(R.id.btn_suit_cropImages);
		galleryButton = (ImageView) findViewById(R.id.btn_suit_gallery);
		mainButton = (ImageView) findViewById(R.id.btn_suit_main);
		textButton = (ImageView) findViewById(R.id.btn_suit_text);
		stickerButton = (ImageView) findViewById(R.id.btn_suit_sticker);
		saveButton = (ImageView) findViewById(R.id.btn_suit_save);
		leftButton = (ImageView) findViewById(R.id.btn_suit_left);
		rightButton = (ImageView) findViewById(R.id.btn_suit_right);
		backgroundView = (ImageView) findViewById(R.id.imgBackground);
		colorView = (ImageView) findViewById(R.id.imgColor);

		// Each listener gets this activity and works through its fields and methods.
		leftButton.setOnClickListener(new LeftButtonClickListener(this));

		rightButton.setOnClickListener(new RightButtonClickListener(this));
		cropButton.setOnClickListener(new CropButtonClickListener(this));
		eraseButton.setOnClickListener(new EraseClickListener(this));
		mainButton.setOnClickListener(new MainButtonClickListener(this));
		backgroundButton.setOnClickListener(new ToggleToolbarClickListener(this));
		backgroundView.setOnClickListener(new BackgroundViewClickListener(this));
		colorView.setOnClickListener(new ColorPickerOpenListener(this));
		textButton.setOnClickListener(new OpenTextClickListener(this));
		stickerButton.setOnClickListener(new StickerButtonClickListener(this));
		saveButton.setOnClickListener(new SubmitClickListener(this));
		galleryButton.setOnClickListener(new PickImageClickListener(this));

		flipButton = (ImageView) findViewById(R.id.btn_flip11);
		flipButton.setOnClickListener(new FlipButtonClickListener(this));

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key only shows the exit dialog; its Yes closes the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitDialogBuilder = new AlertDialog.Builder(this);
			exitDialogBuilder.setMessage("Are you sure want to back?");
			exitDialogBuilder.setCancelable(true);

			exitDialogBuilder.setPositiveButton("Yes",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							finish();
						}
					});

			exitDialogBuilder.setNegativeButton("No",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							dialog.cancel();

						}
					});

			exitDialogBuilder.create().show();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			if (hasPendingSticker) {
				// Built like onStickerSelected's sticker, but from the bitmap another screen left
				// in SuitApplication.cropBitmap.
				StickerView sticker = new StickerView(this);
				sticker.setImageBitmap(SuitApplication.cropBitmap);

				sticker.setOperationListener(new StickerOperationListener(
						this, sticker));
				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.MATCH_PARENT,
						FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
				sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200,
						Gravity.CENTER));
				sorterView.addView(sticker, layoutParams);
				stickers.add(sticker);
				selectSticker(sticker);
			}
			// Clearing the flag here keeps the same bitmap from being added again on the next
			// resume; if the block above throws, this line is skipped and the flag stays set.
			hasPendingSticker = false;
		} catch (Exception e) {
		}
	}

	/**
	 * Passed to each MultiTouchListener on the face view; it handles taps, and moves need nothing
	 * here.
	 */
	MultiTouchCallback touchListener = new MultiTouchCallback(new EditFinishListener(this)) {

		@Override
		public void onMove(float difX, float difY) {
		}

		@Override
		public void onClick(MotionEvent event) {
			if (!touchEnabled) {
				return;
			}

			// With nothing selected, taps select the stickers one after another in round-robin
			// order.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				if (selectedSticker != null) {
					selectedSticker.setInEdit(false);
				} else if (!stickers.isEmpty()) {
					// The index may point past the end after a delete.
					stickerIndex %= stickers.size();
					selectSticker((StickerView) stickers
							.get(stickerIndex));
					stickerIndex++;
					// With three stickers the index runs 0, 1, 2, then back to 0.
					if (stickerIndex == stickers.size()) {
						stickerIndex = 0;
					}
				}
			}
		}
	};

	private void startCrop(Uri uri) {
		// The crop is written to a fixed name in the cache folder, so each crop replaces the last;
		// the result comes back through onActivityResult.
		String destinationFileName = SuitApplication.cropFileName;
		UCrop uCrop = UCrop.of(uri,
				Uri.fromFile(new File(getCacheDir(), destinationFileName)));
		uCrop = applyJpegOptions(applyCropOptions(uCrop));

		uCrop.start(this);
	}

	/**
	 * Decodes and scales the file off the UI thread, then on the UI thread stores sourceBitmap,
	 * shows it and opens Editor_Erase with request 1008 before the loading dialog closes.
	 */
	private void loadPickedImage(final String imagePath) {
		final ProgressDialog loading = new ProgressDialog(this);
		loading.setMessage(getResources().getString(R.string.loadingdialog));
		loading.setCancelable(false);
		loading.show();

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					final Bitmap pickedBitmap = BitmapFactory
							.decodeFile(imagePath);

					final Bitmap scaledbitmap = BitmapUtils.scaleBitmap(pickedBitmap,
							(int) (canvasWidth),
							(int) (canvasHeight));

					runOnUiThread(new Runnable() {
						public void run() {
							sourceBitmap = scaledbitmap;
							faceImage.setImageBitmap(scaledbitmap);
							imageSelected = true;
							startActivityForResult(new Intent(Editor_Main.this, Editor_Erase.class), 1008);
							if (loading != null) {
								loading.dismiss();
							}
						}
					});

				} catch (Exception e) {
					// The toast is made on the UI thread.
					runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(getApplicationContext(),
									"Error in file load.", Toast.LENGTH_SHORT).show();
							loading.dismiss();
						}
					});
				}

			}
		}).start();
		loading.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				faceImage.setOnTouchListener(new MultiTouchListener(
						touchListener));
			}
		});
	}

}
