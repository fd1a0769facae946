/*
 * Drives each list screen end to end. WebStub serves a feed, a Home button starts ListScreen, and
 * the test reads the rows the load put into the ScrollView and taps rows to open DetailInWebView.
 * The last two tests call RSSHandler and ScoreFeedView directly.
 */
package com.cyvenix.nfl.sanlouis.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cyvenix.nfl.sanlouis.android.parser.RSSHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

public class ListsTest extends AppTestCase {
	static String rss(String items) {
		return "<?xml version=\"1.0\"?><rss version=\"2.0\"><channel><title>Channel</title>"
				+ "<link>http://sports.yahoo.com/</link>" + items + "</channel></rss>";
	}

	static String item(String title, String link) {
		return "<item><title>" + title + "</title><link>" + link + "</link><description>d</description></item>";
	}

	/** Taps Home's button and starts the list it asks for, waiting for its load to end. */
	static ListScreen list(int button) throws Exception {
		Home home = home();
		home.findViewById(button).performClick();
		final ListScreen list = (ListScreen) start(next(home));
		final ViewGroup rows = (ViewGroup) list.findViewById(R.id.ScrollView01);
		idleUntil(() -> rows.getChildCount() > 0 || ShadowToast.getLatestToast() != null);
		return list;
	}

	static ViewGroup rows(ListScreen list) {
		return (ViewGroup) ((ViewGroup) list.findViewById(R.id.ScrollView01)).getChildAt(0);
	}

	@Test
	public void newsRowsOpenTheirLinkAndBackReturnsToTheList() throws Exception {
		serve("sports.yahoo.com/nfl/teams/stl/rss.xml", rss(item("Rams win", "http://n/1") + item("Rams lose", "http://n/2")));
		final ListScreen list = list(R.id.news);
		// Opening and closing the panel around the load must leave the rows in place.
		openAndClosePanelTwice(list);
		idleUntil(() -> rows(list) != null);
		assertEquals(Arrays.asList("Rams win", "Rams lose"), texts(rows(list)));
		assertEquals(ProgressBar.INVISIBLE, list.findViewById(R.id.progressBar).getVisibility());
		((ViewGroup) rows(list).getChildAt(1)).getChildAt(0).performClick();
		DetailInWebView detail = (DetailInWebView) start(next(list));
		assertEquals("http://n/2", shadowOf((WebView) detail.findViewById(R.id.innerwebview)).getLastLoadedUrl());
		back(detail);
		// Back from a web view that a list opened must lead to ListScreen, not Home.
		assertEquals(ListScreen.class.getName(), next(detail).getComponent().getClassName());
	}

	@Test
	public void twitterRowsShowTheTeamTimelineNewestFirst() throws Exception {
		// Kickoff is status 1. The tweet sent next becomes status 2, and the timeline lists the
		// newest first, so "hi...." comes before "Kickoff".
		stub.statuses.put("STLouisRams", new Vector<String>(Arrays.asList("Kickoff")));
		Home home = home();
		menu(home, "Twitt it");
		send(home, "STLouisRams", "secret");
		assertEquals(Arrays.asList("STLouisRams: hi....", "STLouisRams: Kickoff"), texts(rows(list(R.id.twitter))));
	}

	@Test
	public void scheduleRowsShowEachGame() throws Exception {
		serve("apps.example/nfl/stlouis/schedule.xml", "<schedule><game match=\"Cardinals vs Rams\" date=\"Sep 12\""
				+ " time=\"4:15 PM\" venue=\"Edward Jones Dome\"/><game match=\"Rams vs Raiders\" date=\"Sep 19\""
				+ " time=\"1:00 PM\" venue=\"Oakland\"/></schedule>");
		// The rows add a year to each date and "(ET)" to each time, so they show more than the
		// file gives.
		assertEquals(Arrays.asList("Cardinals vs Rams", "Sep 12, 2010", "4:15 PM (ET)", "Edward Jones Dome",
				"Rams vs Raiders", "Sep 19, 2010", "1:00 PM (ET)", "Oakland"), texts(rows(list(R.id.schedule))));
	}

	@Test
	public void scoreRowsSplitFinalAndLiveTitlesAndOpenTheScoreLink() throws Exception {
		serve("sports.yahoo.com/nfl/rss.xml", rss(item("Seattle at Rams (Final)", "http://s/1")
				+ item("Seattle 14   Detroit 7 (3rd Qtr)", "http://s/2")));
		ListScreen list = list(R.id.score);
		// Traced: "Seattle at Rams (Final)" gives the header Final, then Seattle and Rams with
		// empty scores. "Seattle 14   Detroit 7 (3rd Qtr)" gives the header 3rd Qtr, then each
		// team with its score.
		assertEquals(Arrays.asList("Final", "Seattle", "", "Rams", "", "3rd Qtr", "Seattle", "14", "Detroit", "7"),
				texts(rows(list)));
		((ViewGroup) ((ViewGroup) rows(list).getChildAt(1)).getChildAt(0)).getChildAt(0).performClick();
		DetailInWebView detail = (DetailInWebView) start(next(list));
		assertEquals("http://s/2", shadowOf((WebView) detail.findViewById(R.id.innerwebview)).getLastLoadedUrl());
	}

	@Test
	public void failedOrEmptyFetchShowsTheToast() throws Exception {
		// Nothing is served for the news feed, so WebStub answers 404, the fetch fails and the
		// list shows the toast.
		ListScreen list = list(R.id.news);
		assertEquals("No Live Match. Could not fetch result.Try after some time", ShadowToast.getTextOfLatestToast());
		assertEquals(ProgressBar.INVISIBLE, list.findViewById(R.id.progressBar).getVisibility());
		ShadowToast.reset();
		// A channel with no item parses but counts as empty, which gives the same toast.
		serve("sports.yahoo.com/nfl/rss.xml", rss(""));
		list = list(R.id.score);
		assertEquals("No Live Match. Could not fetch result.Try after some time", ShadowToast.getTextOfLatestToast());
		assertEquals(ProgressBar.INVISIBLE, list.findViewById(R.id.progressBar).getVisibility());
	}

	@Test
	public void rssHandlerKeepsTheChannelOutOfTheItems() throws Exception {
		RSSHandler handler = new RSSHandler();
		SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(
				rss(item("One", "http://a/1")).getBytes("UTF-8")), handler);
		// The channel's own title and link must not become an item: one item goes in and one item
		// comes out.
		assertEquals(1, handler.getFeed().getItems().size());
		assertEquals("One", handler.getFeed().getItems().get(0).title);
		assertEquals("http://a/1", handler.getFeed().getItems().get(0).link);
	}

	@Test
	public void scoreTitlesWithoutParenthesesSetNoHeader() {
		RSSHandler.Item fin = new RSSHandler.Item();
		fin.title = "Rams at Bears";
		RSSHandler.Item live = new RSSHandler.Item();
		live.title = "Rams 3  Bears 0";
		RSSHandler.Item single = new RSSHandler.Item();
		single.title = "Rams 3 Bears 0";
		// Expected, from the asserts below: "Rams at Bears" gives five empty texts. "Rams 3  Bears
		// 0" splits at the double space, and each side's last word is its score. "Rams 3 Bears 0"
		// is one side split at its last space. The header is empty in all three.
		assertEquals(Arrays.asList("", "", "", "", ""), texts(new ScoreFeedView(RuntimeEnvironment.getApplication(), fin, 0)));
		assertEquals(Arrays.asList("", "Rams", "3", "Bears", "0"), texts(new ScoreFeedView(RuntimeEnvironment.getApplication(), live, 0)));
		assertEquals(Arrays.asList("", "Rams 3 Bears", "0", "", ""), texts(new ScoreFeedView(RuntimeEnvironment.getApplication(), single, 0)));
	}
}
