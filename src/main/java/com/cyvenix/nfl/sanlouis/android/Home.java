/*
 * The start screen has six text buttons. Four of them store a list type in Model and open
 * ListScreen, one opens AboutScreen, and one opens a standings page in a browser. onCreate makes
 * the window full screen with no title bar and then calls onCreateStuff, which inflates the
 * layout, creates the CustomMenu once and attaches the click and focus listeners. The options menu
 * is handed to CustomMenu after this screen's texts and icon ids are copied into it. Back closes
 * an open menu panel by rebuilding the layout, or else finishes.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyvenix.customMenu.CustomMenu;
import com.cyvenix.nfl.sanlouis.android.control.Model;

public class Home extends Activity implements OnClickListener,OnFocusChangeListener{
	
	private TextView schedule;
	private TextView ranking;
	private TextView news;
	private TextView twitter;
	private TextView score;
	private TextView about;
	private CustomMenu cm;
	
	int background = R.drawable.brownbg;
	 String tweetMsg ="hi....";
	 String smsBody ="hi.....";
	 String emailBody ="body";
	 String emailSubject ="subject";
	 String path ="";
	 String SimilarAppUrl ="http://apps.example";
	 String fullVirsionPackage = "com.cyvenix.nflultimate.android";
	 /**
	  * Never reassigned, so the back handler always passes null to onCreateStuff.
	  */
	 Bundle bundle = null;
	 
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);    
		onCreateStuff(savedInstanceState);
	}
	/**
	 * Runs on create and again when back closes a menu panel. setContentView replaces the view
	 * tree, so every button is looked up and wired again. The CustomMenu is kept because the
	 * menu's listeners set its isOpen flag.
	 */
	private void onCreateStuff(Bundle savedInstanceState) {
		setContentView(R.layout.home); 
		if(cm == null)
			cm = new CustomMenu(this);

		schedule = (TextView)findViewById(R.id.schedule);
		ranking = (TextView)findViewById(R.id.ranking);
		news =  (TextView)findViewById(R.id.news);
		twitter =  (TextView)findViewById(R.id.twitter);
		score =  (TextView)findViewById(R.id.score);
		about =  (TextView)findViewById(R.id.about);



		schedule.setOnClickListener(this);
		ranking.setOnClickListener(this);
		news.setOnClickListener(this);
		twitter.setOnClickListener(this);
		score.setOnClickListener(this);
		about.setOnClickListener(this);
		
		// Focus from a D-pad or trackball gets the same selected background as a click, and the
		// normal one once focus leaves.
		schedule.setOnFocusChangeListener(this);
		ranking.setOnFocusChangeListener(this);
		news.setOnFocusChangeListener(this);
		twitter.setOnFocusChangeListener(this);
		score.setOnFocusChangeListener(this);
		about.setOnFocusChangeListener(this);
	}
	@Override    
	public boolean onCreateOptionsMenu(Menu menu) {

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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean toReturn;  
		if(keyCode == KeyEvent.KEYCODE_BACK) {
			if(cm.isOpen){
				onCreateStuff(bundle);
				cm.isOpen = false;
			}
			else{
			// Unlike the other screens, Home starts nothing else before finishing.
			setResult(RESULT_CANCELED);   
			finish();
			}
			toReturn = true;
		} 
		else {
			toReturn = super.onKeyDown(keyCode, event);
		}
		return toReturn;
	}
	
	@Override
	public void onClick(View v) {
		// The clicked button is marked selected before the branch runs, whichever button it is.
		v.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonselected));
		boolean opensList = false;
		
		// About finishes Home as well; AboutScreen starts a new Home when back is pressed there.
		if(v==about){
			startActivity(new Intent(Home.this,AboutScreen.class));
			finish();
		}
		else if(v==twitter){ 
			opensList= true;
			// List types stored in Model: news 0, twitter 1, schedule 2, score 3.
			Model.setListType(1);
		}
		else if(v==news){
			opensList= true;
			Model.setListType(0);
		}
		else if(v==schedule){ 
			opensList= true;
			Model.setListType(2);
		}
		else if(v==score){
			opensList= true;
			Model.setListType(3);
		}
		else if(v==ranking){
			// Ranking opens an outside page and leaves Home running, because opensList stays
			// false.
			Uri uri = Uri.parse("http://sports.yahoo.com/nfl/standings");
	        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	        startActivity(intent);
		}
		// Only the four list buttons set opensList. Home finishes after starting ListScreen.
		if(opensList){
			startActivity(new Intent(this,ListScreen.class));
			finish();
		}
	}
	/**
	 * Returns the same non-cancelable horizontal progress dialog for any id.
	 */
	@Override  
	protected Dialog onCreateDialog(int id) {
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setMessage("Loading Game...");
		dialog.setCancelable(false);
		return dialog;
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if(hasFocus)
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.buttonselected));
		else
			v.setBackgroundDrawable(getResources().getDrawable(R.drawable.button));
	}
}
