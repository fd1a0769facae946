/*
 * Reuses TwittView's panel and request, but posts an empty body to the follow URL for one fixed
 * account, under a Follow label.
 */
package com.cyvenix.customMenu;

import android.content.Context;

/**
 * Twitter panel whose button makes the typed account follow the maker's account.
 */
public class FollowView extends TwittView {
	public FollowView(Context ctx) {
		super(ctx);
		button.setText("Follow");
	}

	@Override
	String url() {
		return "http://api.twitter.com/1/friendships/create/appsexample.xml";
	}

	@Override
	String form() {
		return "";
	}
}
