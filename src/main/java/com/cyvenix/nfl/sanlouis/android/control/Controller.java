/*
 * Fetches each list's source over HTTP and parses it with SAX through one parse helper. The result
 * goes into Model even when the fetch fails, so a screen never sees an older list after a failed
 * load. The three feeds share readFeed and RSSHandler; the schedule uses an inline handler that
 * turns each game element into a Schedule.
 */
package com.cyvenix.nfl.sanlouis.android.control;

import android.content.Context;
import android.util.Log;

import com.cyvenix.nfl.sanlouis.android.parser.RSSHandler;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.xml.parsers.SAXParserFactory;

/**
 * Fetches the lists' data and stores it in Model. Each getter runs on ListScreen's worker thread
 * and answers whether there is anything to show.
 */
public class Controller {
	static final String NEWS_URL = "http://sports.yahoo.com/nfl/teams/stl/rss.xml";
	static final String SCORE_URL = "http://sports.yahoo.com/nfl/rss.xml";
	static final String TWITTER_URL = "http://api.twitter.com/1/statuses/user_timeline/STLouisRams.rss";
	// One element a game: <game match="..." date="..." time="..." venue="..."/>
	static final String SCHEDULE_URL = "http://apps.example/nfl/stlouis/schedule.xml";
	private static Controller instance;

	/**
	 * Created lazily once; synchronized so two threads asking at the same moment get the same
	 * instance.
	 */
	public static synchronized Controller getInstance() {
		if (instance == null)
			instance = new Controller();
		return instance;
	}

	public boolean getNewsFeed(Context context) {
		RSSHandler.RssFeed feed = readFeed(NEWS_URL);
		Model.setRssFeed(feed);
		return feed != null;
	}

	/**
	 * News and Twitter share Model's single rssFeed slot, so Model holds whichever of the two was
	 * fetched last.
	 */
	public boolean getTwitterFeed(Context context) {
		RSSHandler.RssFeed feed = readFeed(TWITTER_URL);
		Model.setRssFeed(feed);
		return feed != null;
	}

	public boolean getScore(Context context) {
		RSSHandler.RssFeed feed = readFeed(SCORE_URL);
		Model.setScoreFeed(feed);
		return feed != null;
	}

	public boolean getSchedule(Context context) {
		final Vector<Schedule> schedules = new Vector<Schedule>();
		boolean read = parse(SCHEDULE_URL, new DefaultHandler() {
			@Override
			public void startElement(String uri, String localName, String qName, Attributes attributes) {
				if (qName.equals("game"))
					schedules.add(new Schedule(attributes.getValue("match"), attributes.getValue("date"),
							attributes.getValue("time"), attributes.getValue("venue")));
			}
		});
		Model.setSchedules(schedules);
		// A schedule that parsed without error but has no game element counts as nothing to show;
		// the empty vector is still stored.
		return read && schedules.size() > 0;
	}

	/**
	 * Gives null when the feed cannot be fetched or parsed, or has no item.
	 */
	private RSSHandler.RssFeed readFeed(String url) {
		RSSHandler handler = new RSSHandler();
		// For example, a channel with no item parses fine, but its size is 0, so this gives null.
		if (parse(url, handler) && handler.getFeed().getItems().size() > 0)
			return handler.getFeed();
		return null;
	}

	private boolean parse(String url, DefaultHandler handler) {
		try {
			InputStream in = new URL(url).openStream();
			try {
				// The stream is closed in finally whether parsing ends normally or throws. Any
				// exception, such as a 404 or malformed XML, is logged and answered with false.
				SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
			} finally {
				in.close();
			}
			return true;
		} catch (Exception e) {
			// Games added before a parse error stay in the schedule vector that getSchedule
			// stores.
			Log.e("Controller", url + ": " + e);
			return false;
		}
	}
}
