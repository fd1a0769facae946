/*
 * Shows a static about layout in which two images open web addresses taken from string resources,
 * and attaches the shared CustomMenu options menu. onCreate makes the window full screen with no
 * title bar and then calls onCreateStuff. onCreateOptionsMenu copies this screen's texts and icon
 * ids into the CustomMenu before passing it the menu. Back either restores this layout when a menu
 * panel is open, or starts Home and finishes.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cyvenix.customMenu.CustomMenu;

public class AboutScreen extends Activity implements OnClickListener {
	private CustomMenu cm;
	private ImageView twitter;
	private ImageView company;
	/**
	 * These values are copied into the CustomMenu on each menu creation. The empty path names no
	 * existing file, so the email item sends text only.
	 */
	int background = R.drawable.brownbg;
	 String tweetMsg ="hi....";
	 String smsBody ="hi.....";
	 String emailBody ="body";
	 String emailSubject ="subject";
	 String path ="";
	 String SimilarAppUrl ="http://apps.example";
	 String fullVirsionPackage = "com.cyvenix.nflultimate.android";
	 /**
	  * Never reassigned, so the back handler always passes null, and onCreateStuff does not read
	  * its parameter.
	  */
	 Bundle bundle = null;
	@Override
	public void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A window feature has to be requested before any content is set, which is why
		// onCreateStuff runs after this line.
		requestWindowFeature(Window.FEATURE_NO_TITLE);    
		onCreateStuff(savedInstanceState);
	}
	/**
	 * Also runs when back closes a menu panel. The view tree was replaced, so views are looked up
	 * again. The CustomMenu is kept, because the options menu's listeners set its isOpen.
	 */
	private void onCreateStuff(Bundle savedInstanceState) {
		setContentView(R.layout.about);
		if(cm == null)
			cm = new CustomMenu(this);
		
		twitter = (ImageView)findViewById(R.id.twitter);
		company = (ImageView)findViewById(R.id.company);
		
		
		// Both clicks go to onClick, which tells the two images apart by identity.
		twitter.setOnClickListener(this);
		company.setOnClickListener(this);
		
	}
	@Override    
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// These assignments must come before the delegated call, because icon ids are read as
		// items are added.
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
				setResult(RESULT_CANCELED);   
				// Home finishes itself when it opens this screen, so going back means starting a
				// new Home rather than returning to an earlier one.
				startActivity(new Intent(AboutScreen.this,Home.class));
				finish();
		
			}
			toReturn = true;
		} else {
			toReturn = super.onKeyDown(keyCode, event);
		}
		return toReturn;
	}
	@Override
	public void onClick(View v) {
		String url ;
		// Any view other than the twitter image opens the web address.
		if(twitter==v)
			url = getResources().getString(R.string.twitterurl);
		else
			url = getResources().getString(R.string.weburl);
		
		Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);

	}
	
}
