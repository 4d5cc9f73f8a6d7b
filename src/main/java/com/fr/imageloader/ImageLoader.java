package com.fr.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.fr.service.RESTServiceTask;
import com.fr.util.BitmapUtil;

/**
 * Loads an image from its URL off the main thread into an ImageView, with a spinner meanwhile.
 */
public class ImageLoader {

	/**
	 * Nothing is kept from context, so each DisplayImage call stands alone.
	 */
	public ImageLoader(Context context) {
	}

	/**
	 * Shows the spinner, fetches url, decodes it no larger than about size pixels a side, sets it
	 * and hides the spinner, also when loading fails.
	 */
	public void DisplayImage(final String url, final int size, final ImageView imageView, final ProgressBar spinner) {
		spinner.setVisibility(View.VISIBLE);
		new AsyncTask<Void, Void, Bitmap>() {
			@Override
			protected Bitmap doInBackground(Void... params) {
				try {
					// Any failure here lands in the catch and yields null, including an HTTP
					// status of 400 or above thrown by send.
					byte[] data = RESTServiceTask.send(url, null);
					BitmapFactory.Options options = new BitmapFactory.Options();
					// The first pass fills only outWidth and outHeight and allocates no pixels, so
					// the sample size is known before the real decode.
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeByteArray(data, 0, data.length, options);
					// For example, a 1600x1200 image with size 300 gives 4 and decodes to 400x300.
					options.inSampleSize = BitmapUtil.sampleSize(options, size, size);
					options.inJustDecodeBounds = false;
					return BitmapFactory.decodeByteArray(data, 0, data.length, options);
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}

			@Override
			protected void onPostExecute(Bitmap bitmap) {
				// A null bitmap leaves the view's previous image in place, but the spinner still
				// hides.
				if (bitmap != null)
					imageView.setImageBitmap(bitmap);
				spinner.setVisibility(View.GONE);
			}
		}.execute();
	}
}
