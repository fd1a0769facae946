/*
 * Activity with no behaviour beyond Activity's own.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.app.Activity;

public class ScheduleScreen extends Activity{
}
