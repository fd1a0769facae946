/*
 * Full-screen activity that shows one of four lists, picked by Model.getListType(), inside a
 * ScrollView. Each onStart runs loadList on a new thread. loadList asks the Controller singleton
 * to fetch the data, builds a vertical LinearLayout of row views from what Model then holds, and
 * stores it in innerLayout. It then posts updateUI, which swaps that layout in and hides the
 * progress bar, or posts showErrorToast to the UI thread. Tapping an RSS or score row stores that
 * item's link in Model and opens DetailInWebView. Back first closes the CustomMenu if it is open;
 * otherwise it returns to Home.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import com.cyvenix.customMenu.CustomMenu;
import com.cyvenix.nfl.sanlouis.android.control.Controller;
import com.cyvenix.nfl.sanlouis.android.control.Model;
import com.cyvenix.nfl.sanlouis.android.control.Schedule;
import com.cyvenix.nfl.sanlouis.android.parser.RSSHandler;

import java.util.Enumeration;
import java.util.Vector;

public class ListScreen extends Activity implements View.OnClickListener {
	/**
	 * Scroll container for the list; onCreateStuff replaces it with a fresh one from the layout.
	 */
	private ScrollView sv;
	private LinearLayout innerLayout;
	/**
	 * Progress indicator; both updateUI and showErrorToast hide it when a load ends.
	 */
	private ProgressBar pb;
	private CustomMenu cm;
	/**
	 * This field and the share texts, path, URL and package below are read only by
	 * onCreateOptionsMenu, which copies them into cm.
	 */
	int background = R.drawable.brownbg;
	String tweetMsg = "hi....";
	String smsBody = "hi.....";
	String emailBody = "body";
	String emailSubject = "subject";
	String path = "";
	String SimilarAppUrl = "http://apps.example";
	String fullVirsionPackage = "com.cyvenix.nflultimate.android";
	/**
	 * Stays null; onKeyDown passes it to onCreateStuff, which does not read its argument.
	 */
	Bundle bundle = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both window settings come before setContentView in onCreateStuff, because Android
		// requires requestWindowFeature to be called before content is set.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		onCreateStuff(savedInstanceState);
	}
	
	/**
	 * Also called to close the custom menu. setContentView replaces every view, so sv and pb must
	 * be looked up again. cm is kept, because the options menu's listeners set its isOpen.
	 */
	private void onCreateStuff(Bundle savedInstanceState){
		setContentView(R.layout.list);
		if(cm == null)
			cm = new CustomMenu(this);
		sv = (ScrollView)findViewById(R.id.ScrollView01);
		pb = (ProgressBar)findViewById(R.id.progressBar);
	}
	

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Every setting is copied before cm.onCreateOptionsMenu, which receives the menu only
		// after cm has been configured.
		cm.fullVirsionPackage = fullVirsionPackage;
		cm.background = background;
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
		// onStart runs on each return to the screen, so the list is fetched again each time, and
		// the Controller call runs off the UI thread.
		new Thread(loadList).start();
	}
	
	Runnable loadList = new Runnable(){
		public void run(){
			boolean outcome = false;
			// 0 is news, 1 Twitter, 2 schedule and 3 score; any other value leaves outcome false,
			// which shows the error toast.
			switch(Model.getListType()){
				case 0:
					outcome = Controller.getInstance().getNewsFeed(ListScreen.this);
					break;
				case 1:
					outcome = Controller.getInstance().getTwitterFeed(ListScreen.this);
					break;
				case 2:
					outcome = Controller.getInstance().getSchedule(ListScreen.this);
					break;
				case 3:
					outcome = Controller.getInstance().getScore(ListScreen.this);
					break;
			}
				// The builder is chosen by list type again: 2 gives schedule rows, 3 gives score
				// rows, and anything else, including Twitter (1), gives rows from
				// Model.getRssFeed().
				if(outcome){
					if(Model.getListType() == 2){
						innerLayout = getInnerLayoutForSchedule();
					}else if(Model.getListType() == 3){
						innerLayout = getInnerLayoutForScoreFeed();
					}else{
						innerLayout = getInnerLayoutForRssFeed();
					}
					// innerLayout is written on this worker thread before the post, and updateUI
					// reads it on the UI thread.
					runOnUiThread(updateUI);
				}else{
					runOnUiThread(showErrorToast);
				
			}
		}
		
		private LinearLayout getInnerLayoutForScoreFeed() {
			RSSHandler.RssFeed feed = Model.getScoreFeed();
			LinearLayout innerLl = new LinearLayout(ListScreen.this);
			innerLl.setFocusable(true);
			innerLl.setOrientation(LinearLayout.VERTICAL);
			innerLl.setVisibility(View.VISIBLE);
			// An empty feed yields an empty layout, which updateUI still shows in place of any
			// earlier list.
			for (int i = 0; i < feed.getItems().size(); i++) {
				ScoreFeedView tv = new ScoreFeedView(ListScreen.this, feed.getItems().get(i),i);
				tv.setOnClickListener(ListScreen.this);
				// The int passed to addView is a child position rather than a size; the constant
				// is negative, so each row is appended in loop order.
				innerLl.addView(tv,LinearLayout.LayoutParams.FILL_PARENT);
			}
			return innerLl;
		}
		
		
		
	};
	
	Runnable showErrorToast = new Runnable() {
		
		public void run() {
			// Only the indicator is hidden; any list from an earlier load stays in the ScrollView.
			pb.setVisibility(ProgressBar.INVISIBLE);
			Toast t = Toast.makeText(ListScreen.this, "No Live Match. Could not fetch result.Try after some time",
					Toast.LENGTH_LONG);
			t.show();
		}
	};
	
	Runnable updateUI = new Runnable() {
		
		public void run() {
			// A ScrollView can host only one child; drop the list of an earlier load
			sv.removeAllViews();
			sv.addView(innerLayout);
			pb.setVisibility(ProgressBar.INVISIBLE);
		}
	};

	
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back with the menu open only closes the menu and loads the list into the rebuilt
			// layout; otherwise it returns to Home with RESULT_CANCELED.
			if (cm.isOpen) {
				onCreateStuff(bundle);
				// onCreateStuff has just installed an empty ScrollView, so the list must be
				// fetched and built again.
				new Thread(loadList).start();
				cm.isOpen = false;
			} else {
				setResult(RESULT_CANCELED);
				Intent homeIntent = new Intent(ListScreen.this,Home.class);
				startActivity(homeIntent);
				finish();
			}
			result = true;
		}else{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	
	/**
	 * Each row gets its loop position as its index, which onClick uses to look up the same item in
	 * the RSS feed.
	 */
	protected LinearLayout getInnerLayoutForRssFeed() {
		RSSHandler.RssFeed feed = Model.getRssFeed();
		LinearLayout innerLl = new LinearLayout(this);
		innerLl.setFocusable(true);
		innerLl.setOrientation(LinearLayout.VERTICAL);
		innerLl.setVisibility(View.VISIBLE);
		for (int i = 0; i < feed.getItems().size(); i++) {
			RssFeedView tv = new RssFeedView(this, feed.getItems().get(i),i);
			tv.setOnClickListener(this);
			innerLl.addView(tv,LinearLayout.LayoutParams.FILL_PARENT);
		}
		return innerLl;
	}
	
	/**
	 * Schedule rows get no click listener, so onClick never receives them, and rows follow the
	 * Vector's order.
	 */
	protected LinearLayout getInnerLayoutForSchedule() {
		Vector<Schedule> schedules = Model.getSchedules();
		LinearLayout innerLl = new LinearLayout(this);
		innerLl.setFocusable(true);
		innerLl.setOrientation(LinearLayout.VERTICAL);
		innerLl.setVisibility(View.VISIBLE);
		Schedule schedule = null;
		for(Enumeration<Schedule> en = schedules.elements();en.hasMoreElements();){
			schedule = en.nextElement();
			ScheduleView tv = new ScheduleView(this, schedule);
			innerLl.addView(tv,LinearLayout.LayoutParams.FILL_PARENT);
		}
		return innerLl;
	}

	@Override
	public void onClick(View v) {
		// Only MyTextView sources are handled; RssFeedView and ScoreFeedView forward the listener
		// to a MyTextView that carries the row index.
		if (v instanceof MyTextView) {
			MyTextView tv = (MyTextView) v;
			int index = tv.getIndex();
			// The index is the row position set by the builders and is looked up in the feed
			// that the list shows.
			Model.setWebViewParentScreen(2,
					(Model.getListType() == 3 ? Model.getScoreFeed() : Model.getRssFeed()).getItems().get(index).link);
			Intent webviewIntent = new Intent(ListScreen.this,
					DetailInWebView.class);
			startActivity(webviewIntent);
			// finish removes this list from the back stack once the web view is started.
			finish();
		}
	}
}
