/*
 * Saves the filtered photo off the UI thread while a progress dialog is shown, then opens
 * Editor_Share. onPreExecute shows the dialog and stores it in filter.progressDialog.
 * doInBackground calls savePhoto, which writes the path from saveToFile into filter.filePath.
 * onPostExecute calls showSaveResult, which dismisses the dialog and reads that path back. The two
 * filter fields are the only state shared between the steps.
 */
package com.zenrevio.bike.moto.photo.suit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class SavePhotoTask2 extends AsyncTask<Void, Integer, Void> 
{
	final Editor_Filter filter;

	public SavePhotoTask2(Editor_Filter filter) {
		this.filter = filter;
	}

	@Override
	protected void onPreExecute() // Add progressdialog
    {
        filter.progressDialog = new ProgressDialog(filter);
        
        filter.progressDialog.setMessage("Please wait ...");      
        filter.progressDialog.setCanceledOnTouchOutside(false);
        filter.progressDialog.show();
        
        super.onPreExecute();
   }

	/**
	 * Runs on the background thread through doInBackground, so saveToFile must not touch views.
	 */
	protected Void savePhoto(Void... params) 
	{
		try {
			// An exception leaves filePath at whatever it held before this call.
			filter.filePath = this.filter.saveToFile();
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Runs on the UI thread through onPostExecute.
	 */
	protected void showSaveResult(Void result) {

		if (filter.progressDialog != null && filter.progressDialog.isShowing()) 
		   {
			   filter.progressDialog.dismiss();
		   }

		
		// An empty path counts as a failed save; filePath must not be null here, or equals throws.
		if (filter.filePath.equals("")) {
			Toast.makeText(filter, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
		}else{

			// The file is handed to SingleFileScanner before the share screen opens.
			new SingleFileScanner(filter, filter, new File(filter.filePath), "0");

	        Intent i = new Intent().setClass(filter, Editor_Share.class);
	        // Uri.parse on a plain path such as /sdcard/a.jpg, which has no scheme, gives a URI
	        // whose path is that file path.
	        i.setData(Uri.parse(filter.filePath));
	        filter.startActivity(i);
	        
	       filter.showAd();
	       
		}
		
		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return savePhoto(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		showSaveResult(result);
	}

}
