/*
 * Checks the methods the activity offers its Unity scripts: device id, device info, the stored QR
 * code and debug logging. Each test launches the app through its launcher intent, so DeviceUtils
 * starts without a cached instance.
 */
package com.Pelbevo.ProductName;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerNativeActivityTest {
	private UnityPlayerNativeActivity activity;
	private ContentResolver resolver;

	@Before
	public void setUp() throws Exception {
		activity = AppLauncher.launch();
		resolver = activity.getContentResolver();
	}

	/**
	 * Builds the name-based UUID of the id's UTF-8 bytes, which is the form the device id is
	 * expected to take.
	 */
	private static String uuidOf(String id) throws Exception {
		return UUID.nameUUIDFromBytes(id.getBytes("utf8")).toString();
	}

	@Test
	public void launcherIntentStartsTheUnityPlayer() {
		ViewGroup content = activity.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof UnityPlayer);
	}

	@Test
	public void deviceIdIsTheUuidOfAndroidIdAndStays() throws Exception {
		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "a1b2c3d4");
		assertEquals(uuidOf("a1b2c3d4"), activity.getDevicesIMEI(activity, ""));
		// Changing ANDROID_ID afterwards leaves the result unchanged, because the same DeviceUtils
		// instance keeps its first id.
		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "e5f6");
		assertEquals(uuidOf("a1b2c3d4"), activity.getDevicesIMEI(activity, ""));
	}

	@Test
	public void deviceIdFallsBackToASavedRandomIdThenToTelephony() throws Exception {
		// With no ANDROID_ID the first call already gives the random id that it saves.
		String saved = activity.getDevicesIMEI(activity, "");
		// The random id is stored in the DeviceUtils preferences file under PREFS_DEVICE_ID.
		assertEquals(activity.getSharedPreferences(DeviceUtils.PREFS_FILE, 0)
				.getString(DeviceUtils.PREFS_DEVICE_ID, null), saved);

		Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		// Clearing the singleton makes the next call derive the id anew, and with this ANDROID_ID
		// value it still returns the saved random id.
		ReflectionHelpers.setStaticField(DeviceUtils.class, "mInstance", null);
		assertEquals(saved, activity.getDevicesIMEI(activity, ""));

		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("860000000000001");
		ReflectionHelpers.setStaticField(DeviceUtils.class, "mInstance", null);
		// Once telephony reports a device id, a fresh instance gives that id's UUID instead of the
		// saved one.
		assertEquals(uuidOf("860000000000001"), activity.getDevicesIMEI(activity, ""));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp")
	public void deviceInfoIsBrandModelReleaseAndScreen() {
		ShadowBuild.setBrand("Acme");
		ShadowBuild.setModel("Car1");
		ShadowBuild.setVersionRelease("14");
		// The screen part comes after brand_model and release and gives height then width, so the
		// 360dp by 640dp configuration yields 640x360.
		assertEquals("Android-Acme_Car1-14-640x360", activity.getDevicesInfo(activity, ""));
	}

	@Test
	public void qrCodeIsStoredWithItsTime() {
		String pkg = activity.getPackageName();
		// With nothing stored, getQRCode gives 0. setQRCode gives 1 and also saves the current
		// time under SNTIME as a Long.
		assertEquals("0", activity.getQRCode(activity, pkg));
		long before = System.currentTimeMillis();
		assertEquals("1", activity.setQRCode(activity, "CAR-0042", pkg));
		assertEquals("CAR-0042", activity.getQRCode(activity, pkg));
		long time = (Long) SPUtils.get(activity, "SNTIME", 0L);
		assertTrue(time >= before && time <= System.currentTimeMillis());
	}

	@Test
	public void debugLogLogsItsText() {
		assertEquals("hello", activity.DebugLog("hello"));
		// The text is also logged under the activity's own tag.
		assertEquals("hello", ShadowLog.getLogsForTag("UUUUU--3333----DDDDD").get(0).msg);
	}
}
