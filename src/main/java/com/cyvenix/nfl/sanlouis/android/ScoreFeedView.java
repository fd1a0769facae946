/*
 * Builds one score row from an item title. populate splits the title into a header, two team names
 * and two scores. The constructor then lays these out as a header line and two team/score lines
 * with a divider below. Every text view carries the row index, but only the header gets the click
 * listener.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyvenix.nfl.sanlouis.android.parser.RSSHandler;

public class ScoreFeedView extends LinearLayout {
	private MyTextView headerView;
	private String header = "";
	private String team1 = "";
	private String team2 = "";
	private String score1 = "";
	private String score2 = "";

	public ScoreFeedView(Context context, RSSHandler.Item tempFeed, int i) {
		super(context);
		this.setFocusable(true);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setPadding(5, 0, 0, 0);
		// Must run before the views are built, because setText reads the header, team and score
		// fields that populate fills; unparsed parts stay empty.
		populate(tempFeed.title);

		headerView = new MyTextView(context, i);
		headerView.setText(header);
		headerView.setTextColor(Color.BLACK);
		headerView.setTextSize(15);
		
		LinearLayout outerLayout1 = new LinearLayout(context);
		outerLayout1.setFocusable(true);
		outerLayout1.setVisibility(View.VISIBLE);
		outerLayout1.setOrientation(LinearLayout.HORIZONTAL);
		
		LinearLayout outerLayout2 = new LinearLayout(context);
		outerLayout2.setFocusable(true);
		outerLayout2.setVisibility(View.VISIBLE);
		outerLayout2.setOrientation(LinearLayout.HORIZONTAL);
		outerLayout2.setPadding(0, 10, 0, 0);
		
		LinearLayout outerLayout3 = new LinearLayout(context);
		outerLayout3.setFocusable(true);
		outerLayout3.setVisibility(View.VISIBLE);
		outerLayout3.setOrientation(LinearLayout.HORIZONTAL);
		outerLayout3.setPadding(0, 10, 0, 0);

		// inner layout for outerlayout1
		outerLayout1.addView(headerView, LinearLayout.LayoutParams.FILL_PARENT);

		// inner layout1 - team1, score1
		MyTextView team1View = new MyTextView(context, i);
		team1View.setText(team1);
		team1View.setTextColor(Color.BLACK);
		team1View.setTextSize(15);
		// One 200-pixel-wide params object is shared by both team views, so the two score columns
		// start at the same x position.
		LayoutParams params = new LayoutParams(200, LayoutParams.WRAP_CONTENT);
		team1View.setLayoutParams(params);
		
		// Inner layout1 - score1
		MyTextView score1View = new MyTextView(context, i);
		score1View.setText(score1);
		score1View.setTextColor(Color.BLACK);
		score1View.setTextSize(15);
		outerLayout2.addView(team1View, LinearLayout.LayoutParams.FILL_PARENT);
		outerLayout2.addView(score1View, LinearLayout.LayoutParams.FILL_PARENT);

		// Inner layout2 - team2, score2
		MyTextView team2View = new MyTextView(context, i);
		team2View.setText(team2);
		team2View.setTextColor(Color.BLACK);
		team2View.setTextSize(15);
		team2View.setLayoutParams(params);

		// Inner layout2 - score2
		MyTextView score2View = new MyTextView(context, i);
		score2View.setText(score2);
		score2View.setTextColor(Color.BLACK);
		score2View.setTextSize(15);
		outerLayout3.addView(team2View, LinearLayout.LayoutParams.FILL_PARENT);
		outerLayout3.addView(score2View, LinearLayout.LayoutParams.FILL_PARENT);

		// Base view containing header, team1 line, team 1 score, team 2 line,
		// team 2 score, border line
		ImageView im = new ImageView(context);
		im.setBackgroundResource(R.drawable.black_line_318x1);
		this.addView(outerLayout1, LinearLayout.LayoutParams.FILL_PARENT);
		this.addView(outerLayout2, LinearLayout.LayoutParams.FILL_PARENT);
		this.addView(outerLayout3, LinearLayout.LayoutParams.FILL_PARENT);
		this.addView(im, LinearLayout.LayoutParams.FILL_PARENT);
	}

	@Override
	public void setOnClickListener(View.OnClickListener l) {
		// Only the header reacts to clicks; taps on the team or score lines reach no listener.
		headerView.setOnClickListener(l);
	}

	/**
	 * Fields are set only when their delimiters are found; otherwise they keep their empty
	 * defaults.
	 */
	private void populate(String string) {
		String result = string;
		
		// Check if it is a Live score or final score
		// Final score contains the word 'at'
		int temp = string.indexOf(" at ");
		// " at " selects the first format: "A at B (Final)" gives header "Final", team1 "A" and
		// team2 "B", and leaves both scores empty.
		if (temp != -1) {
			int end = result.indexOf("(");
			// Without "(" nothing is set; with "(" but no ")", team2 keeps the rest of the title,
			// parenthesis included.
			if (end != -1) {
				int end1 = string.indexOf(")", end);
				if (end1 != -1) {
					header = result.substring(end + 1, end1);
					result = result.substring(0, end);
				}
				if (temp != -1) {
					// temp indexes the whole title but is applied to the text cut before "(", so
					// this relies on " at " appearing before "(".
					team1 = result.substring(0, temp).trim();
					team2 = result.substring(temp + 4).trim();
				}
			}
		} else { // If is it not final score then it must be live score.

			// "A 14  B 7 (Q3)" gives header "Q3" and leaves tempHeader as "A 14  B 7 ".
			int end = string.indexOf("(");
			String tempHeader = string;
			if (end != -1) {
				int end1 = string.indexOf(")", end);
				if (end1 != -1) {
					header = result.substring(end + 1, end1);
					tempHeader = result.substring(0, end);
				}
			}

			// The regex matches two or more spaces, so each side is split at the first such run:
			// ["A 14", "B 7 "]; a single space leaves one element.
			String res1[] = tempHeader.split("[ ]+ ", 2);

			res1[0] = res1[0].trim();

			// lastIndexOf keeps multi-word team names whole; a side without a space, or missing,
			// sets nothing.
			temp = res1[0].trim().lastIndexOf(" ");
			if (temp != -1) {
				// The last word of the side becomes the score: "A 14" gives score1 "14" and team1
				// "A". With a single-space title, "A 14 B 7" gives team1 "A 14 B" and score1 "7".
				score1 = res1[0].substring(temp + 1).trim();
				team1 = res1[0].substring(0, temp).trim();
			}
			// A side with no second element gets -1 here and keeps its empty defaults.
			temp = res1.length < 2 ? -1 : res1[1].trim().lastIndexOf(" ");
			if (temp != -1) {
				score2 = res1[1].substring(temp + 1).trim();
				team2 = res1[1].substring(0, temp).trim();
			}
		}
	}
}
