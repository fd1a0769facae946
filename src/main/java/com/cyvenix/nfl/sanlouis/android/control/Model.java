/*
 * Holds the state the screens share in static fields with no locking. The values last as long as
 * the process, and each setter replaces whatever any screen set before.
 */
package com.cyvenix.nfl.sanlouis.android.control;

import android.content.Context;

import com.cyvenix.nfl.sanlouis.android.parser.RSSHandler;

import java.util.Vector;

/**
 * State shared by the screens. Home sets the list type, Controller fills the feeds and ListScreen
 * tells DetailInWebView which page to show and where back leads.
 */
public class Model {
	private static Context appContext;
	private static int listType;
	private static RSSHandler.RssFeed rssFeed;
	private static RSSHandler.RssFeed scoreFeed;
	private static Vector<Schedule> schedules;
	/**
	 * Starts at 0, so back from the web view leads to ListScreen until some screen sets 1.
	 */
	private static int webViewParentScreen;
	private static String urlForWebView;

	public static void setAppContext(Context context) {
		appContext = context;
	}

	public static int getListType() {
		return listType;
	}

	/**
	 * news 0, twitter 1, schedule 2, score 3.
	 */
	public static void setListType(int type) {
		listType = type;
	}

	public static RSSHandler.RssFeed getRssFeed() {
		return rssFeed;
	}

	public static void setRssFeed(RSSHandler.RssFeed feed) {
		rssFeed = feed;
	}

	public static RSSHandler.RssFeed getScoreFeed() {
		return scoreFeed;
	}

	public static void setScoreFeed(RSSHandler.RssFeed feed) {
		scoreFeed = feed;
	}

	/**
	 * Null until the first schedule fetch. After that it is never null, because Controller stores
	 * an empty vector when nothing parsed.
	 */
	public static Vector<Schedule> getSchedules() {
		return schedules;
	}

	public static void setSchedules(Vector<Schedule> games) {
		schedules = games;
	}

	/**
	 * A parent of 1 sends back to Home, any other value to ListScreen.
	 */
	public static void setWebViewParentScreen(int parent, String url) {
		webViewParentScreen = parent;
		urlForWebView = url;
	}

	public static int getWebViewParentScreen() {
		return webViewParentScreen;
	}

	public static String getUrlForWebView() {
		return urlForWebView;
	}
}
