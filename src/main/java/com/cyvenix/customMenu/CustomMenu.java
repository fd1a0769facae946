/*
 * Holds the settings and click handlers of an options menu shared by several screens. A host
 * activity creates it and calls its onCreateOptionsMenu from its own. Although the class extends
 * Activity, the constructor only stores the host and builds three panels, and every launch and
 * setContentView goes through the host. The host fills the public string and icon fields first,
 * because icons are read when items are added and strings when items are clicked. Three items
 * replace the host's content with a panel and set isOpen; the host reads that flag on back to
 * rebuild its own layout.
 */
package com.cyvenix.customMenu;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import java.io.File;

public class CustomMenu extends Activity {
	/**
	 * Set to true when a panel replaces the host's content. Only the host clears it, after
	 * restoring its layout.
	 */
	public boolean isOpen = false;
	public String emailSubject;
	public String emailBody;
	public String smsBody;
	public String path;
	AssetManager fileManager;
	Activity activity;
	/**
	 * Icon resource ids, read when the items are added, so they must be assigned before
	 * onCreateOptionsMenu runs.
	 */
	public int buy;
	public int similarapp;
	public int mob4;
	public int followtwitter;
	public int sms;
	public int email;
	public int twitter;

	public String url;
	public Intent i;
	public int mob4image;
	public int contactusimage;
	public AboutView aboutView;
	public TwittView  twittView;
	public FollowView  followView;
	public int background;
	public int originalView;
	public String fullVirsionPackage;
	/**
	 * The panels are built once here and reused for every opening, which is why the handlers below
	 * clear their text fields each time.
	 */
	public CustomMenu(Activity activity_) {
		activity = activity_;
		aboutView = new AboutView(activity);
		twittView = new TwittView(activity);
		followView = new FollowView(activity);
	}
	private String mimeType;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Items appear in the order they are added; "About Us" is the only one without an icon.
		MenuItem mnuBuyFullVersion 	= menu.add("Buy Full Version").setIcon(buy);
		MenuItem mnuSimilarApps = menu.add("Similar Apps").setIcon(similarapp);
		MenuItem mnuMob4 = menu.add("Apps.example").setIcon(mob4);
		MenuItem mnuFollowTwitter = menu.add("Follow on Twitter").setIcon(followtwitter);
		MenuItem mnuSendSMS = menu.add("Send SMS").setIcon(sms);
		MenuItem mnuEMail = menu.add("email").setIcon(email);
		MenuItem mnuTwittit = menu.add("Twitt it").setIcon(twitter);
		MenuItem mnuAboutUs = menu.add("About Us");
		

		mnuEMail.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			public boolean onMenuItemClick(MenuItem item) {
				try{
					// A null path makes new File throw NullPointerException, which the catch logs.
					// If the file exists, the type is message/rfc822 and the file is attached as a
					// stream. If it does not exist, as with the empty path the hosts set, the type
					// is text/plain and nothing is attached.
					File f = new File(path);
					boolean status = f.exists();
					Uri uri = Uri.fromFile(f);
					Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);

					if(status)
						emailIntent.setType("message/rfc822");
					else
						emailIntent.setType("text/plain");

					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailBody);
					if(status!=false)
						emailIntent.putExtra(Intent.EXTRA_STREAM, uri);

					activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				}
				catch(Exception e){
					// Failures are only logged, and the item still reports the click as handled.
					Log.e("Email :", e.toString());
				}
				return true;
			}
		});
		
		mnuBuyFullVersion.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			public boolean onMenuItemClick(MenuItem item) {
				try{
					Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
					// Searches the store by package name. If no app handles the URI, startActivity
					// throws and the error text is shown in a dialog.
					marketLaunch.setData(Uri.parse("market://search?q=pname:"+fullVirsionPackage));
					activity.startActivity(marketLaunch);
				}
				catch(Exception e){
					ShowMessage("Error:",e.toString());
				}
				return true;
			}
		});
		
		mnuAboutUs.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// The images are set on every opening because the hosts assign these ids after
				// this object is constructed.
				aboutView.iv.setImageResource(mob4image);
				aboutView.ivContactUs.setImageResource(contactusimage);
				activity.setContentView(aboutView);	
				isOpen = true;
				return true;
			}
		});
		
		mnuFollowTwitter.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				// The same FollowView instance is shown each time, so its fields are cleared to
				// drop whatever was typed before.
				followView.username.setText("");
				followView.password.setText("");
				followView.setbackground(background);
				activity.setContentView(followView);
				isOpen = true;
				return true;
			}
		});
		
		mnuMob4.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://apps.example"));
				activity.startActivity(myIntent);
				return true;
			}
		});
		
		mnuSendSMS.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				Intent sendIntent = new Intent(Intent.ACTION_VIEW);
				// The sms_body extra pre-fills the message text in the messaging app that opens
				// this intent.
				sendIntent.putExtra("sms_body", smsBody); 
				sendIntent.setType("vnd.android-dir/mms-sms");
				activity.startActivity(sendIntent);
				return true;
			}
		});
		
		mnuSimilarApps.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				activity.startActivity(myIntent);
				return true;
			}
		});
		
		mnuTwittit.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				twittView.username.setText("");
				twittView.password.setText("");
				twittView.setbackground(background);
				activity.setContentView(twittView);
				isOpen = true;
				return true;
			}
		});
		// Hosts ignore this value and return the result of their own superclass call.
		return true;
	}
	/**
	 * Restores the host's content from the layout id stored in originalView, which must be set
	 * before this call.
	 */
	public void backToOriginalView(){
		activity.setContentView(originalView);

	}
	/**
	 * Builds a dialog with one OK button whose listener does nothing, so pressing it only
	 * dismisses the dialog.
	 */
	public void ShowMessage(String title, String message)
	{
		AlertDialog.Builder alt_bld = new AlertDialog.Builder(activity);
		AlertDialog alert = alt_bld.create();

		alert.setTitle(title);

		alert.setMessage(message);

		alert.setButton("OK", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
	
			}
		});

		alert.show();
	}
}
