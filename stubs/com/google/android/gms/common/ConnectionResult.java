/* Stand-in for Google Play services' ConnectionResult in this project: an error code, SUCCESS being 0. */
package com.google.android.gms.common;

public class ConnectionResult {
	public static final int SUCCESS = 0;

	private final int errorCode;

	public ConnectionResult(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	@Override
	public String toString() {
		return "ConnectionResult{errorCode=" + errorCode + "}";
	}
}
