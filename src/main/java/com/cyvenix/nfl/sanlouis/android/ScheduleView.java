/*
 * Builds one schedule row. On the left is the match text, centred in a fixed 190 by 60 box. On the
 * right is a column with the date (followed by the literal ", 2010"), the time (followed by "
 * (ET)") and the venue. A divider image runs below. All four texts use the index-less MyTextView
 * constructor, so they carry -1.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvenix.nfl.sanlouis.android.control.Schedule;

public class ScheduleView extends LinearLayout {
	public ScheduleView(Context context, Schedule schedule) {
		super(context);
		this.setFocusable(true);
		this.setOrientation(LinearLayout.VERTICAL);

		// Top layout contains team1 vs team2 text
		MyTextView tw1 = new MyTextView(context);
		tw1.setText(schedule.getMatch());
		tw1.setTextColor(Color.BLACK);
		tw1.setTextSize(15);

		LinearLayout top = new LinearLayout(context);
		top.setFocusable(true);
		top.setOrientation(LinearLayout.HORIZONTAL);
		// Fixed pixel size keeps the match box the same width on every row, so the right-hand
		// columns line up.
		LayoutParams lp = new LayoutParams(190, 60);
		top.setLayoutParams(lp);
		top.addView(tw1, LinearLayout.LayoutParams.WRAP_CONTENT);
		top.setGravity(Gravity.CENTER);

		// Bottom contains date time and venue
		LinearLayout bottom = new LinearLayout(context);
		bottom.setFocusable(true);
		bottom.setOrientation(LinearLayout.VERTICAL);
		// Left padding of 10 separates the details from the match box, and bottom padding of 5
		// spaces it from the divider.
		bottom.setPadding(10, 0, 0, 5);

		MyTextView tw2 = new MyTextView(context);
		tw2.setText(schedule.getDate() + ", " + "2010");
		tw2.setTextColor(Color.BLACK);
		tw2.setTextSize(12);

		MyTextView tw3 = new MyTextView(context);
		tw3.setText(schedule.getTime() + " (ET)");
		tw3.setTextColor(Color.BLACK);
		tw3.setTextSize(12);

		MyTextView tw4 = new MyTextView(context);
		tw4.setText(schedule.getVenue());
		tw4.setTextColor(Color.BLACK);
		tw4.setTextSize(12);

		bottom.addView(tw2, LinearLayout.LayoutParams.WRAP_CONTENT);
		bottom.addView(tw3, LinearLayout.LayoutParams.WRAP_CONTENT);
		bottom.addView(tw4, LinearLayout.LayoutParams.WRAP_CONTENT);
		bottom.setGravity(Gravity.CENTER_HORIZONTAL);

		ImageView im = new ImageView(context);
		im.setBackgroundResource(R.drawable.black_line_318x1);
		// Contains both top and bottom
		LinearLayout mainll = new LinearLayout(context);
		mainll.setFocusable(true);
		mainll.setOrientation(LinearLayout.HORIZONTAL);
		mainll.addView(top, LinearLayout.LayoutParams.WRAP_CONTENT);
		mainll.addView(bottom, LinearLayout.LayoutParams.WRAP_CONTENT);
		// Top and bottom padding of 5 keeps the row content off the divider lines.
		mainll.setPadding(0, 5, 0, 5);

		this.addView(mainll, LinearLayout.LayoutParams.FILL_PARENT);
		this.addView(im, LinearLayout.LayoutParams.FILL_PARENT);
	}
}
