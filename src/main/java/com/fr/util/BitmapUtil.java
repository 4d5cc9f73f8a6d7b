package com.fr.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapUtil {

	/**
	 * Decodes the image file, sampled down by a power of two while it stays at least width by
	 * height.
	 */
	public static Bitmap decodeSampledBitmapFromURI(String path, int width, int height) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// This bounds-only pass fills outWidth and outHeight without decoding pixels.
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, width, height);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * The largest power of two that keeps the decoded bounds in options at least width by height.
	 */
	public static int sampleSize(BitmapFactory.Options options, int width, int height) {
		int sample = 1;
		// For example, 1000x800 asked for 200x200: 500x400 and 250x200 pass and 125x100 fails, so
		// 4. A source smaller than asked keeps 1.
		while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
			sample *= 2;
		return sample;
	}
}
