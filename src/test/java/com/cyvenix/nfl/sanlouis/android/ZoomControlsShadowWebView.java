/*
 * Robolectric routes WebView's getZoomControls here. Each call returns a fresh, empty View on the
 * WebView's own context, which nothing else refers to.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.view.View;
import android.webkit.WebView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

/**
 * Android's WebView gives a plain View from getZoomControls(); Robolectric's gives null, which
 * DetailInWebView cannot add to its content frame. Applied to every run by robolectric.properties.
 */
@Implements(WebView.class)
public class ZoomControlsShadowWebView extends ShadowWebView {
	/**
	 * Robolectric injects the real WebView here, which gives the method its context.
	 */
	@RealObject
	private WebView webView;

	@Implementation
	protected View getZoomControls() {
		return new View(webView.getContext());
	}
}
