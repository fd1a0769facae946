/*
 * Gives each test a fresh WebStub on a free local port and points the JVM's HTTP proxy at it, then
 * restores the old proxy settings afterwards. The helpers start activities with Robolectric,
 * follow the intents they fire, tap menu items and panel buttons, and wait for worker threads by
 * idling the main looper.
 */
package com.cyvenix.nfl.sanlouis.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.internal.view.menu.MenuBuilder;
import com.cyvenix.customMenu.TwittView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.WebStub;

/**
 * Runs the app against stubs/WebStub on 127.0.0.1, reached through the JVM's proxy setting, and
 * drives the screens the way a person would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected WebStub stub;
	private String proxyHost;
	private String proxyPort;

	@Before
	public void startStub() throws Exception {
		// Port 0 lets the system pick a free port, which is read back just below for the proxy
		// setting.
		stub = new WebStub(0, folder.getRoot());
		proxyHost = System.getProperty("http.proxyHost");
		proxyPort = System.getProperty("http.proxyPort");
		// HttpURLConnection honours these standard properties, so the app's http URLs reach the
		// server unchanged, with the full URL in the request line.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
	}

	@After
	public void stopStub() {
		stub.server.stop(0);
		restore("http.proxyHost", proxyHost);
		restore("http.proxyPort", proxyPort);
	}

	/**
	 * A property that was absent before the test is cleared, not set to null, which
	 * System.setProperty would reject.
	 */
	private static void restore(String key, String value) {
		if (value == null)
			System.clearProperty(key);
		else
			System.setProperty(key, value);
	}

	/** Makes the stand-in answer GET http://hostPath with body. */
	protected void serve(String hostPath, String body) throws Exception {
		// Example: "sports.yahoo.com/nfl/rss.xml" becomes FOLDER/sports.yahoo.com/nfl/rss.xml, the
		// file WebStub answers for a GET of that URL.
		File file = new File(folder.getRoot(), hostPath);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), body.getBytes("UTF-8"));
	}

	static Home home() {
		return Robolectric.buildActivity(Home.class).setup().get();
	}

	/** Starts the activity that intent names, as Android would. */
	static Activity start(Intent intent) throws Exception {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}

	/**
	 * Each call takes the next started intent off Robolectric's queue, so two calls give two
	 * different intents, or null once none is left.
	 */
	static Intent next(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	static void back(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** Opens the options menu and taps the item with that title. */
	static void menu(Activity activity, String title) {
		activity.openOptionsMenu();
		Menu menu = shadowOf(activity).getOptionsMenu();
		// Every item with that title is tapped; a title that is not in the menu taps nothing and
		// raises no error.
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().toString().equals(title))
				((MenuBuilder) menu).performItemAction(menu.getItem(i), 0);
	}

	/** Opens the About Us panel and closes it with back, twice. */
	static void openAndClosePanelTwice(Activity activity) {
		for (int i = 0; i < 2; i++) {
			menu(activity, "About Us");
			back(activity);
		}
	}

	static Object panel(Activity activity) {
		return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Types the credentials into the open panel, taps its button and gives the toast's text. */
	static String send(Activity activity, String user, String pass) throws Exception {
		TwittView view = (TwittView) panel(activity);
		view.username.setText(user);
		view.password.setText(pass);
		view.button.performClick();
		idleUntil(() -> ShadowToast.getLatestToast() != null);
		String text = ShadowToast.getTextOfLatestToast();
		// Reset so that the next send or wait sees only a new toast.
		ShadowToast.reset();
		return text;
	}

	/** Lets worker threads finish, running what they post to the main thread. */
	static void idleUntil(BooleanSupplier done) throws Exception {
		// Waits at most 200 rounds of 25 ms, about 5 seconds. It then returns even if done is
		// still false, leaving the caller's assertions to fail.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	static List<String> texts(View view, List<String> into) {
		// Buttons and EditTexts are TextViews too, so their text is listed; the walk is
		// depth-first, with a parent before its children.
		if (view instanceof TextView)
			into.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts(((ViewGroup) view).getChildAt(i), into);
		return into;
	}

	static List<String> texts(View view) {
		return texts(view, new ArrayList<String>());
	}
}
