package com.Pelbevo.ProductName;

import android.util.Log;

/**
 * 调试日志
 */
public class DebugLog {
	/**
	 * Every message shares this tag, so filter logcat by it.
	 */
	private static final String TAG = "DebugLog";

	/**
	 * Logs msg as an error. A null msg, which Log.e refuses, is logged as "null".
	 */
	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
