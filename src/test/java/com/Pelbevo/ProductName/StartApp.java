package com.Pelbevo.ProductName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and makes the calls that the Unity scripts make, printing each
 * result: mvn -q test -Dtest=StartApp -Dsn=CAR-0042
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		UnityPlayerNativeActivity activity = AppLauncher.launch();
		String pkg = activity.getPackageName();
		System.out.println("getDevicesIMEI: " + activity.getDevicesIMEI(activity, ""));
		System.out.println("getDevicesInfo: " + activity.getDevicesInfo(activity, ""));
		// Without -Dsn the property is null, and setQRCode receives null.
		System.out.println("setQRCode: " + activity.setQRCode(activity, System.getProperty("sn"), pkg));
		// This runs after setQRCode, so it prints the value just saved.
		System.out.println("getQRCode: " + activity.getQRCode(activity, pkg));
		System.out.println("DebugLog: " + activity.DebugLog("started " + pkg));
	}
}
