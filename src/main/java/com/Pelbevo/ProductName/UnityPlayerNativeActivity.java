/*
 * Extends the Unity player Activity, logging a warning before the normal startup in onCreate. Its
 * public methods return device and stored-value data by forwarding to the DeviceUtils instance
 * with this Activity, which becomes that instance's context only if no instance exists yet. The
 * Activity parameter of each method is not read, and each call is logged first.
 */
package com.Pelbevo.ProductName;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerNativeActivity extends UnityPlayerActivity {
	@Override
	protected void onCreate(Bundle bundle) {
		// The warning is logged before super.onCreate, so it appears even if startup fails.
		Log.w("Unity",
				"UnityPlayerNativeActivity has been deprecated, please update your AndroidManifest to use UnityPlayerActivity instead");
		super.onCreate(bundle);
	}

	private void callAR() {
		// Sends an empty message to the method "btKeyDown_BTCtroller" on the Unity GameObject
		// named "Manager".
		UnityPlayer.UnitySendMessage("Manager", "btKeyDown_BTCtroller", "");
	}
	
	/**
	 * 获取设备标识
	 * @return
	 */
    public String getDevicesIMEI(Activity act,String str)
    {
        DebugLog.e("getDevicesIMEI");
        String deviceId = DeviceUtils.getInstance(this).getDeviceIMEI();
        DebugLog.e(deviceId);
        return deviceId;
    } 
    
	/**
	 * 获取设备信息
	 * @return
	 */
	public String getDevicesInfo(Activity act, String str) {
		DebugLog.e("getDevicesInfo");
		String deviceInfo = DeviceUtils.getInstance(this).getDeviceInfo();
		DebugLog.e(deviceInfo);
		return deviceInfo;
	}

	/**
	 * 获取二维码信息
	 * @return
	 */
	public String getQRCode(Activity act, String str) {
		DebugLog.e("getQRCode");
		// str is the storage key; "0" is returned when nothing is stored under it.
		return DeviceUtils.getInstance(this).getQRcode(str);
	}
	
	/**
	 * 设置二维码信息
	 * @return
	 */
	public String setQRCode(Activity act, String sninfo, String str) {
		DebugLog.e("setQRCode");
		// sninfo is stored as the value under key str; the method always returns "1".
		DeviceUtils.getInstance(this).setQRcode(sninfo, str);
		return "1";
	}
	
	private boolean checkTime() {
		return true;
	}
	
	/**
	 * 输出调试日志
	 * @return
	 */
	public String DebugLog(String str)
	{
		// Logs at error level with a fixed tag and returns its input unchanged.
		Log.e("UUUUU--3333----DDDDD",str);
		return str;
	}
}
