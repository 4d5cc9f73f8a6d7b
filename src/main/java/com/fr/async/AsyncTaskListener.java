package com.fr.async;

/**
 * Receives the reply of a background request on the main thread.
 */
public interface AsyncTaskListener {
	/**
	 * result is "" when the request failed; requestCode tells which request this is.
	 */
	void onTaskComplete(String result, int requestCode);
}
