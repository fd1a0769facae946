/*
 * Immutable holder for one game's four texts; any of them is null when the game element lacks that
 * attribute.
 */
package com.cyvenix.nfl.sanlouis.android.control;

/**
 * One game of the season schedule, as the schedule file gives it.
 */
public class Schedule {
	private String match;
	private String date;
	private String time;
	private String venue;

	public Schedule(String match, String date, String time, String venue) {
		this.match = match;
		this.date = date;
		this.time = time;
		this.venue = venue;
	}

	public String getMatch() {
		return match;
	}

	public String getDate() {
		return date;
	}

	public String getTime() {
		return time;
	}

	public String getVenue() {
		return venue;
	}
}
