/*
 * Implements IPcpLog by handing each message unchanged to Log.d under the one public TAG, which
 * tests look up.
 */
package com.valvizo.log;

import android.util.Log;

/**
 * Writes each message to the Android log at debug level; NtfUtil.SetVerion(true) installs it.
 */
public class DebugLog implements IPcpLog {

	public static final String TAG = "ValviZoLog";

	@Override
	public void log(String data) {
		Log.d(TAG, data);
	}
}
