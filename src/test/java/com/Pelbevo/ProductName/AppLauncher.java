package com.Pelbevo.ProductName;

import android.app.Application;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Launches the app as Android does, through the launcher intent that the manifest declares. The
 * DeviceUtils and PhoneUtils singletons are cleared first, so that they bind to this activity.
 */
class AppLauncher {

	static UnityPlayerNativeActivity launch() throws ClassNotFoundException {
		// The field names are plain strings, so renaming mInstance or instance breaks this only at
		// run time.
		ReflectionHelpers.setStaticField(DeviceUtils.class, "mInstance", null);
		ReflectionHelpers.setStaticField(PhoneUtils.class, "instance", null);
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The manifest's launcher activity must extend UnityPlayerNativeActivity, or asSubclass
		// throws ClassCastException.
		Class<? extends UnityPlayerNativeActivity> activity = Class.forName(
				intent.getComponent().getClassName()).asSubclass(UnityPlayerNativeActivity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}
}
