/*
 * Builds, in code, a full-screen black panel that stacks an image, a fixed block of white text and
 * a second image in a vertical column inside a scroll view. Tapping the second image opens a
 * chooser for sending a plain-text mail to a fixed address, using the activity given at
 * construction. Both images start empty, so a caller sets their resources through the public
 * fields before showing the panel. The context passed in must be an Activity, because the
 * constructor casts it.
 */
package com.cyvenix.customMenu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class AboutView  extends LinearLayout{   
	
	public LinearLayout l;
	public ScrollView sv;
	public ImageView iv;
	public TextView tv;
	public Activity activity;
	public ImageView ivContactUs;
	public int background;
	public AboutView(Context ctx) {
		super(ctx);
		// The cast throws ClassCastException for any context that is not an Activity; the activity
		// is kept so the click handler can start the mail chooser.
		activity = (Activity)ctx;
		LayoutParams paramsl = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        
        setLayoutParams(paramsl);
        setBackgroundColor(Color.BLACK);
        
        sv = new ScrollView(ctx);
        LayoutParams paramssv = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        paramssv.topMargin=10;
        paramssv.bottomMargin=10;
        sv.setLayoutParams(paramssv);
        
		l = new LinearLayout(ctx);
        LayoutParams paramsf = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        l.setLayoutParams(paramsf);
        l.setOrientation(VERTICAL);
        // Gravity on the outer layout centers the scroll view, while CENTER_HORIZONTAL on the
        // inner column centers each child across its width.
        setGravity(Gravity.CENTER);
        l.setGravity(Gravity.CENTER_HORIZONTAL);
        
        iv = new ImageView(ctx);
        LayoutParams paramsiv = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iv.setLayoutParams(paramsiv);
        
        tv = new TextView(ctx);
        LayoutParams paramstv = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(paramstv);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(20);
        // Padding is left 5, top 20, right 5, bottom 30, so the text sits further from the contact
        // image below than from the image above.
        tv.setPadding(5, 20, 5, 30);
        tv.setGravity(Gravity.CENTER);
        tv.setText("Apps.example is an innovative mobile application company." +
        		" we are confident you will find an app from our inventory that you will love." +
        		" Our applications expand from fantastic puzzles,widgets,sports,education,ringtones and wallpaper.");
        
        ivContactUs = new ImageView(ctx);
        LayoutParams paramsivContactUs = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivContactUs.setLayoutParams(paramsivContactUs);
        // The chooser lists the apps that handle ACTION_SEND with text/plain. Subject and body are
        // empty and only the recipient is filled in.
        ivContactUs.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);  
				emailIntent.setType("text/plain");
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"contact@apps.example"});
				activity.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
			}
		});
        
        
        
        // Order of adding is order on screen: image, text, contact image. A ScrollView holds a
        // single direct child, so all three go into the column first.
        l.addView(iv);
        l.addView(tv);
        l.addView(ivContactUs);
        sv.addView(l);
        addView(sv);
	}
	
	/**
	 * Replaces the black background set in the constructor with a drawable resource; the
	 * background field is left unchanged.
	 */
	public void setbackground(int background_id){
		setBackgroundResource(background_id);
	}
	
}
