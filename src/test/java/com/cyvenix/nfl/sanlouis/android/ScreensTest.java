/*
 * Checks each screen's navigation under Robolectric: the splash timer leading to Home, Home's
 * focus highlight and buttons, the About screen's links, and the web view's back target taken from
 * Model. Back is sent as a key event. Where a panel can open, the test first opens and closes it
 * twice to show that back closes only the panel.
 */
package com.cyvenix.nfl.sanlouis.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.cyvenix.nfl.sanlouis.android.control.Model;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ScreensTest extends AppTestCase {
	@Test
	public void launcherOpensSplashThenHome() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.cyvenix.nfl.sanlouis.android");
		final Splash splash = (Splash) start(launch);
		assertTrue(shadowOf(splash).getContentView() != null);
		assertFalse(splash.isFinishing());
		// The splash must finish by itself once its timer runs; idleUntil gives it up to about 5
		// seconds.
		idleUntil(() -> splash.isFinishing());
		assertEquals(Home.class.getName(), next(splash).getComponent().getClassName());
		ActivityController<Splash> left = Robolectric.buildActivity(Splash.class).setup();
		// A splash paused and stopped before its timer ends must start nothing, even after 2.5
		// seconds.
		left.pause().stop();
		Thread.sleep(2500);
		assertNull(next(left.get()));
	}

	@Test
	public void homeHighlightsTheFocusedButtonAndBackFinishes() {
		Home home = home();
		View news = home.findViewById(R.id.news);
		news.requestFocus();
		// Focus swaps the background: buttonselected while focused, and button again once focus
		// moves away.
		assertEquals(R.drawable.buttonselected, shadowOf(news.getBackground()).getCreatedFromResId());
		home.findViewById(R.id.score).requestFocus();
		assertEquals(R.drawable.button, shadowOf(news.getBackground()).getCreatedFromResId());
		back(home);
		assertTrue(home.isFinishing());
	}

	@Test
	public void rankingTapOpensTheStandingsAndHomeStays() {
		Home home = home();
		View ranking = home.findViewById(R.id.ranking);
		ranking.performClick();
		// The tapped button stays highlighted while the standings open in the browser.
		assertEquals(R.drawable.buttonselected, shadowOf(ranking.getBackground()).getCreatedFromResId());
		Intent intent = next(home);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://sports.yahoo.com/nfl/standings", intent.getDataString());
		assertFalse(home.isFinishing());
	}

	@Test
	public void aboutScreenLinksAndBackToHome() throws Exception {
		Home home = home();
		home.findViewById(R.id.about).performClick();
		AboutScreen about = (AboutScreen) start(next(home));
		about.findViewById(R.id.twitter).performClick();
		// The Twitter link must open the URL held in the twitterurl string resource.
		assertEquals(about.getString(R.string.twitterurl), next(about).getDataString());
		about.findViewById(R.id.company).performClick();
		assertEquals("http://apps.example", next(about).getDataString());
		openAndClosePanelTwice(about);
		assertFalse(about.isFinishing());
		back(about);
		assertEquals(Home.class.getName(), next(about).getComponent().getClassName());
		assertTrue(about.isFinishing());
	}

	@Test
	public void webViewBackGoesToHomeWhenHomeOpenedIt() {
		// Parent 1 sends back to Home, and the URL is loaded at setup.
		Model.setWebViewParentScreen(1, "http://apps.example/page");
		DetailInWebView detail = Robolectric.buildActivity(DetailInWebView.class).setup().get();
		WebView web = (WebView) detail.findViewById(R.id.innerwebview);
		assertEquals("http://apps.example/page", shadowOf(web).getLastLoadedUrl());
		openAndClosePanelTwice(detail);
		assertFalse(detail.isFinishing());
		back(detail);
		assertEquals(Home.class.getName(), next(detail).getComponent().getClassName());
	}

	@Test
	public void scheduleScreenStarts() {
		// Only checks that the screen starts without finishing itself.
		assertFalse(Robolectric.buildActivity(ScheduleScreen.class).setup().get().isFinishing());
	}
}
