/*
 * Runs one HTTP request off the main thread and hands the reply text to an AsyncTaskListener on
 * the main thread. onPreExecute may show a progress dialog. doInBackground calls the static send
 * with the constructor's url, using the first execute argument, if any, as the body. onPostExecute
 * dismisses the dialog, then calls the listener with the stored request code. ImageLoader,
 * PlacesAutoCompleteAdapter and the tests also call send directly, and it uses no task fields.
 */
package com.fr.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.fr.async.AsyncTaskListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends one request: execute() a GET of the url, execute(body) a POST of that JSON text. The
 * listener gets the reply body and the request code; a failed request gives "".
 */
public class RESTServiceTask extends AsyncTask<String, Void, String> {

	private Context context;
	private String url;
	private boolean showProgress;
	private String progressMessage;
	private AsyncTaskListener listener;
	private int requestCode;
	/**
	 * Stays null when showProgress is false; onPostExecute checks for that before dismissing.
	 */
	private ProgressDialog progressDialog;

	public RESTServiceTask(Context context, String url, boolean showProgress, String progressMessage,
			boolean cancelable, AsyncTaskListener listener, int requestCode) {
		this.context = context;
		this.url = url;
		this.showProgress = showProgress;
		this.progressMessage = progressMessage;
		this.listener = listener;
		this.requestCode = requestCode;
	}

	@Override
	protected void onPreExecute() {
		if (showProgress) {
			progressDialog = ProgressDialog.show(context, "", progressMessage);
		}
	}

	@Override
	protected String doInBackground(String... params) {
		try {
			// With no execute argument the body is null, so send does a GET; the reply bytes are
			// read as UTF-8 text.
			return new String(send(url, params.length > 0 ? params[0] : null), "UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			// Any IOException, including an HTTP status of 400 or more, reaches the listener as
			// the empty string.
			return "";
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
		// Runs on the main thread after the dialog is gone, so the listener may update views.
		listener.onTaskComplete(result, requestCode);
	}

	/**
	 * GET of the url when body is null, else POST of body as JSON; answers the reply's bytes.
	 */
	public static byte[] send(String url, String body) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Connecting may take at most 15 s and each read at most 30 s; a timeout surfaces as
			// an IOException.
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(30000);
			if (body != null) {
				connection.setDoOutput(true);
				connection.setRequestMethod("POST");
				connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				OutputStream out = connection.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// A status of 400 and above becomes an IOException naming the code and url, so callers
			// never read an error reply as data.
			if (connection.getResponseCode() >= 400)
				throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			// Copies the reply in 8 KiB chunks until read returns -1 at end of stream.
			for (int n; (n = in.read(buffer)) != -1;)
				bytes.write(buffer, 0, n);
			in.close();
			return bytes.toByteArray();
		} finally {
			// Runs on success and on every thrown exception, so the connection is released either
			// way.
			connection.disconnect();
		}
	}
}
