/*
 * Taps each item of Home's options menu and checks what it starts: Twitter requests through
 * WebStub, or intents read back from Robolectric's queue of started activities.
 */
package com.cyvenix.nfl.sanlouis.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.cyvenix.customMenu.AboutView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.util.Arrays;

public class MenuTest extends AppTestCase {
	@Test
	public void twittItPostsTheHostMessageWithTheTypedCredentials() throws Exception {
		Home home = home();
		menu(home, "Twitt it");
		// "hi...." is the message Home gives the panel; WebStub stores it under the basic-auth
		// user.
		assertEquals("Twitter: done", send(home, "fan", "secret"));
		assertEquals(Arrays.asList("hi...."), stub.statuses.get("fan"));
		menu(home, "Twitt it");
		// An empty password makes WebStub answer 401, so nothing is stored and the count stays at
		// 1.
		assertEquals("Twitter refused: 401", send(home, "fan", ""));
		assertEquals(1, stub.statuses.get("fan").size());
	}

	@Test
	public void followOnTwitterFollowsTheMakersAccount() throws Exception {
		Home home = home();
		menu(home, "Follow on Twitter");
		assertEquals("Twitter: done", send(home, "fan", "secret"));
		// The follow URL names the account, and the posted body is empty.
		assertEquals(Arrays.asList("appsexample"), stub.follows.get("fan"));
	}

	@Test
	public void buyFullVersionOpensTheMarketOrShowsTheError() {
		Home home = home();
		menu(home, "Buy Full Version");
		assertEquals("market://search?q=pname:com.cyvenix.nflultimate.android", next(home).getDataString());
		// From here on, an intent that no installed activity can handle throws, so the second tap
		// must show the error dialog instead of starting the market.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu(home, "Buy Full Version");
		assertEquals("Error:", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}

	@Test
	public void similarAppsAndTheMakersSiteOpenTheirPages() {
		Home home = home();
		menu(home, "Similar Apps");
		assertEquals("http://apps.example", next(home).getDataString());
		menu(home, "Apps.example");
		Intent intent = next(home);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://apps.example", intent.getDataString());
	}

	@Test
	public void sendSmsOpensTheMessagingAppWithTheBody() {
		Home home = home();
		menu(home, "Send SMS");
		Intent intent = next(home);
		assertEquals("vnd.android-dir/mms-sms", intent.getType());
		assertEquals("hi.....", intent.getStringExtra("sms_body"));
	}

	@Test
	public void emailAttachesTheFileOnlyWhenItExists() throws Exception {
		Home home = home();
		menu(home, "email");
		// The started intent is a chooser; the mail intent itself sits in its EXTRA_INTENT.
		Intent mail = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", mail.getType());
		assertEquals("subject", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// With no file at Home's path, nothing is attached and the type stays text/plain.
		assertNull(mail.getParcelableExtra(Intent.EXTRA_STREAM));
		File file = folder.newFile("report.txt");
		home = home();
		// path is set after setup and before the tap, so the file is checked when the item is
		// tapped.
		home.path = file.getPath();
		menu(home, "email");
		mail = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", mail.getType());
		assertEquals(Uri.fromFile(file), mail.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void aboutUsShowsThePanelWhoseContactImageMailsAndBackClosesIt() {
		Home home = home();
		menu(home, "About Us");
		AboutView about = (AboutView) panel(home);
		assertEquals(R.drawable.mob4image, shadowOf(about.iv.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.contactusimage, shadowOf(about.ivContactUs.getDrawable()).getCreatedFromResId());
		// Tapping the contact image must start a mail chooser addressed to the contact address.
		about.ivContactUs.performClick();
		Intent mail = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] {"contact@apps.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		back(home);
		menu(home, "About Us");
		back(home);
		// Back closed only the panel: Home keeps its layout and is not finishing.
		assertTrue(home.findViewById(R.id.news) != null);
		assertFalse(home.isFinishing());
	}
}
