/*
 * Shows, in a WebView with JavaScript enabled, the web page whose URL Model supplies, and attaches
 * the shared CustomMenu options menu. onCreate makes the window full screen with no title bar and
 * then calls onCreateStuff. onCreateStuff inflates the layout, loads the page and attaches hidden
 * zoom controls. Back closes an open menu panel by rebuilding the page, or else returns to the
 * parent screen that Model reports and finishes.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.cyvenix.customMenu.CustomMenu;
import com.cyvenix.nfl.sanlouis.android.control.Model;

public class DetailInWebView extends Activity {
	private CustomMenu cm;
	private WebView webview;
	/**
	 * The zoom controls fill the width, wrap their height and sit at the bottom of the content
	 * frame.
	 */
	private static final FrameLayout.LayoutParams ZOOM_PARAMS =
			new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
	int background = R.drawable.brownbg;
	String tweetMsg = "hi....";
	String smsBody = "hi.....";
	String emailBody = "body";
	String emailSubject = "subject";
	String path = "";
	String SimilarAppUrl = "http://apps.example";
	String fullVirsionPackage = "com.cyvenix.nflultimate.android";
	/**
	 * Never reassigned, so the back handler passes null to onCreateStuff, which ignores its
	 * parameter.
	 */
	Bundle bundle = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		onCreateStuff(savedInstanceState);
	}

	/**
	 * Runs on create and again when back closes a menu panel. Each run reloads the page from
	 * Model.getUrlForWebView(); the first run makes the CustomMenu that the options menu keeps.
	 */
	private void onCreateStuff(Bundle savedInstanceState) {
		setContentView(R.layout.webview);
		if(cm == null)
			cm = new CustomMenu(this);
		webview = (WebView)findViewById(R.id.innerwebview);
		WebSettings webSettings = webview.getSettings();
		// JavaScript has to be enabled again on each run, because each run finds a newly inflated
		// WebView.
		webSettings.setJavaScriptEnabled(true);

		webview.loadUrl(Model.getUrlForWebView());
		webview.setWebViewClient(new MyWebViewClient());
		// The controls go into the window's content frame next to the inflated layout. GONE hides
		// them and takes up no space.
		FrameLayout mContentView = (FrameLayout) getWindow().getDecorView()
		.findViewById(android.R.id.content);
		final View zoom = webview.getZoomControls();
		mContentView.addView(zoom, ZOOM_PARAMS);
		zoom.setVisibility(View.GONE);
	}

	@Override    
	public boolean onCreateOptionsMenu(Menu menu) {

		// Same configuration as the other screens; the fields must be set before the delegated
		// call reads the icon ids.
		cm.fullVirsionPackage = fullVirsionPackage;
		cm.background =  background;
		cm.twittView.msg = tweetMsg;
		cm.emailSubject = emailSubject;
		cm.emailBody = emailBody;
		cm.path = path;
		cm.smsBody = smsBody;
		cm.url = SimilarAppUrl;
		cm.buy = R.drawable.buy;
		cm.similarapp = R.drawable.similarapp;
		cm.mob4 = R.drawable.mob4;
		cm.followtwitter = R.drawable.followtwitter;
		cm.sms = R.drawable.sms;
		cm.email = R.drawable.email;
		cm.mob4image = R.drawable.mob4image;
		cm.contactusimage = R.drawable.contactusimage;

		cm.onCreateOptionsMenu(menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean toReturn;  
		if(keyCode == KeyEvent.KEYCODE_BACK) {

			if(cm.isOpen){
				// Rebuilding replaces the panel with a fresh WebView, so the page loads again from
				// Model's URL.
				onCreateStuff(bundle);
				cm.isOpen = false;
			}	
			else{
				setResult(RESULT_CANCELED);   
				// A parent screen value of 1 returns to Home. Any other value, for example 2,
				// returns to ListScreen.
				if(Model.getWebViewParentScreen()==1)
					startActivity(new Intent(DetailInWebView.this,Home.class));
				else
					startActivity(new Intent(DetailInWebView.this,ListScreen.class));
				finish();

			}
			toReturn = true;
		} else {
			toReturn = super.onKeyDown(keyCode, event);
		}

		return toReturn;
	}

}
