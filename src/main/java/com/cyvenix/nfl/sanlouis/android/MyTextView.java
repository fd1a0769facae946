/*
 * Text view that carries the position of the feed row it belongs to. It has black text and is
 * clickable and focusable; the one-argument constructor sets the index to -1.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.content.Context;
import android.widget.TextView;

public class MyTextView extends TextView{
	private int index = 0;
	
	public MyTextView(Context context, int index) {
		super(context);
		this.index = index;
		this.setTextColor(context.getResources().getColor(R.color.black));
		this.setFocusable(true);
		this.setFocusableInTouchMode(true);
		this.setClickable(true);
	}
	public MyTextView(Context context) {
		this(context,-1);
	}


	public int getIndex() {
		return index;
	}
}
