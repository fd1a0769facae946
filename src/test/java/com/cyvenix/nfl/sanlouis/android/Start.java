/*
 * Prints, one per line, the text of every TextView on the first screen after the splash, walking
 * the window's whole view tree; it asserts nothing.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does: the launcher activity of the manifest, then the
 * activity it asks for once the splash timer has run out. Prints what that screen shows.
 * Run: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cyvenix.nfl.sanlouis.android");
		final Activity splash = AppTestCase.start(launch);
		// Waits up to about 5 seconds for the splash to finish. If it has not finished, next gives
		// null and start throws.
		AppTestCase.idleUntil(() -> splash.isFinishing());
		Activity screen = AppTestCase.start(AppTestCase.next(splash));
		System.out.println(String.join("\n", AppTestCase.texts(screen.getWindow().getDecorView())));
	}
}
