package com.cyvenix.nfl.sanlouis.android;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Returns false from the URL hook so that the WebView loads every link itself.
 */
public class MyWebViewClient extends WebViewClient{
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}
}
