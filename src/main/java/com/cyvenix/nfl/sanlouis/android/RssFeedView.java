/*
 * Builds one RSS list row: the item's title at size 15, with a divider image below it. Its click
 * listener is attached to the title's MyTextView, which holds the row index.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvenix.nfl.sanlouis.android.parser.RSSHandler;

public class RssFeedView extends LinearLayout{
	private  MyTextView tw;
	
	public RssFeedView(Context context ,RSSHandler.Item feed,int index) {
		super(context);
		this.setFocusable(true);
		this.setOrientation(LinearLayout.VERTICAL);
		tw = new MyTextView(context,index);
		tw.setText(feed.title);
		tw.setTextColor(Color.BLACK);
		tw.setTextSize(15);
		ImageView im = new ImageView(context);
		im.setBackgroundResource(R.drawable.black_line_318x1);
		this.addView(tw, LinearLayout.LayoutParams.FILL_PARENT);
		this.addView(im, LinearLayout.LayoutParams.FILL_PARENT);
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		// The listener goes on the title view, so the View handed to ListScreen.onClick is a
		// MyTextView and passes its instanceof check.
		tw.setOnClickListener(l);
	}
}
