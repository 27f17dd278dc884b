/*
 * Provides a device identifier, a device description string and stored per-package values, all
 * through one shared instance that keeps the Activity from the first getInstance call. The
 * identifier is built once and cached: first from ANDROID_ID, then from the telephony device id,
 * and otherwise from a UUID saved in a private prefs file, which is created at random if none is
 * saved yet. The description string joins static values from PhoneUtils with the screen size of
 * the stored Activity. Stored values go through SPUtils with the same Activity.
 */
package com.Pelbevo.ProductName;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 获取设备信息
 *
 */
public class DeviceUtils {

	/**
	 * Comes from the first getInstance call only; later calls keep this Activity and ignore their
	 * argument.
	 */
	private Activity context;

	// 存储设备信息
	protected static final String PREFS_FILE = "device_id.xml";
	protected static final String PREFS_DEVICE_ID = "device_id";
	/**
	 * Stays null until getDeviceUuid first runs, then holds the cached result.
	 */
	protected UUID uuid;

	private DeviceUtils(Activity context) {
		this.context = context;
		uuid = null;
	}

	private static DeviceUtils mInstance = null;

	/**
	 * The context argument matters only when no instance exists yet.
	 */
	public static DeviceUtils getInstance(Activity context) {
		if (mInstance == null) {
			synchronized (DeviceUtils.class) {
				if (mInstance == null) {
					mInstance = new DeviceUtils(context);
				}
			}
		}
		return mInstance;
	}

	private UUID getDeviceUuid() {

		if (uuid == null) {
			final String id = Settings.Secure.getString(
					context.getContentResolver(), Settings.Secure.ANDROID_ID);
			try {
				// One fixed ANDROID_ID value is sent to the telephony branch. A null id makes
				// getBytes throw NullPointerException, which is caught below.
				if (!"9774d56d682e549c".equals(id)) {
					// Name-based UUIDs are deterministic, so the same id always gives the same
					// UUID.
					uuid = UUID.nameUUIDFromBytes(id.getBytes("utf8"));
				} else {
					final TelephonyManager tm = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					final String deviceId = tm.getDeviceId();
					// A null TelephonyManager or a missing permission throws, and the exception is
					// caught below.
					uuid = deviceId != null ? UUID.nameUUIDFromBytes(deviceId
							.getBytes("utf8")) : null;
				}
			} catch (UnsupportedEncodingException e) {
				throw new RuntimeException(e);
			} catch (NullPointerException | SecurityException e) {
				// No ANDROID_ID, or no telephony id allowed: the saved or random id below is used.
			} finally {
				// The finally block also runs when the RuntimeException above propagates, so the
				// prefs fallback still runs in that case.
				if (uuid == null) {
					final SharedPreferences prefs = context
							.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
					final String savedId = prefs.getString(PREFS_DEVICE_ID, null);

					if (savedId != null) {
						// Use the ids previously computed and stored in the
						// prefs file
						uuid = UUID.fromString(savedId);

					} else {
						// Fall back on a random id which we store to the prefs file
						uuid = UUID.randomUUID();

						// Write the value out to the prefs file
						prefs.edit()
								.putString(PREFS_DEVICE_ID, uuid.toString())
								.commit();
					}
				}
			}
		}

		return uuid;
	}

	/**
	 * 获取设备IMEI
	 * 
	 * @return
	 */
	public String getDeviceIMEI() {

		// 获取设备IMEI
		String devicesId = null;
		try {
			// Any exception from building the id is swallowed, and the method then returns null.
			devicesId = getDeviceUuid().toString();
		} catch (Exception e) {

		}

		return devicesId;
	}

	/**
	 * 获取设备参数
	 * 
	 * @return
	 */
	public String getDeviceInfo() {

		// Height comes before width, e.g. brand B, model M, release 9 and a 1920 by 1080 screen
		// give "Android-B_M-9-1920x1080".
		String deviceInfo = "Android-" + PhoneUtils.getBrand() + "_"
				+ PhoneUtils.getModel() + "-" + PhoneUtils.getVersion() + "-"
				+ PhoneUtils.getInstance(context).getScreenHeight(context)
				+ "x"
				+ PhoneUtils.getInstance(context).getScreenWidth(context);

		return deviceInfo;
	}
	
	/**
	 * The value is stored under the package name as key, and the current time in milliseconds
	 * under "SNTIME".
	 */
	public void setQRcode(String obj, String packageName){
		SPUtils.put(context, packageName, obj);
		SPUtils.put(context, "SNTIME", System.currentTimeMillis());
	}
	
	public String getQRcode(String packageName) {
		// Returns "0" when nothing is stored; the cast assumes the stored value is a String.
		return (String) SPUtils.get(context,packageName, "0");

	}

}
