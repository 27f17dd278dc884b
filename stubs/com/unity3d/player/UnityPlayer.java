/*
 * Stand-in for the Unity engine's player, which no registry serves. It is a plain view made from
 * the activity, so that it can be the content view; UnitySendMessage logs the message it would
 * hand to a game object, and resume, pause and quit have no engine to drive.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(Activity activity) {
		super(activity);
	}

	public static void UnitySendMessage(String gameObject, String method, String message) {
		Log.i("Unity", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
	}

	public void resume() {
	}

	public void pause() {
	}

	public void quit() {
	}
}
