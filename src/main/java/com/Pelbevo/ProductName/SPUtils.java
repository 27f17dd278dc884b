package com.Pelbevo.ProductName;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存数据：一个 SharedPreferences 文件
 */
public class SPUtils {
	public static final String FILE_NAME = "share_data";

	/**
	 * Stores a Long as a long and any other value as a String.
	 */
	public static void put(Context context, String key, Object object) {
		SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME,
				Context.MODE_PRIVATE).edit();
		if (object instanceof Long) {
			editor.putLong(key, (Long) object);
		} else {
			// Any other non-String value throws ClassCastException here; a null value removes the
			// key.
			editor.putString(key, (String) object);
		}
		// commit writes to disk synchronously, blocking the calling thread.
		editor.commit();
	}

	/**
	 * Reads the value under key with the type of defaultObject, or defaultObject when there is none.
	 */
	public static Object get(Context context, String key, Object defaultObject) {
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		// A key stored with the other type makes the getter throw ClassCastException.
		if (defaultObject instanceof Long) {
			return sp.getLong(key, (Long) defaultObject);
		}
		return sp.getString(key, (String) defaultObject);
	}
}
