/*
 * Shows the splash layout full screen, then opens Home and finishes after a 2000 ms delay. The
 * delay runs on a java.util.Timer thread. onStart creates the timer and onStop cancels it.
 */
package com.cyvenix.nfl.sanlouis.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.cyvenix.nfl.sanlouis.android.control.Model;

import java.util.Timer;
import java.util.TimerTask;

public class Splash extends Activity {
	private Timer timer;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.main);
    }
	
	@Override
	protected void onStart() {
		super.onStart();
		// The application context is stored in Model before the task is scheduled, so it is set
		// before Home opens.
		Model.setAppContext(getApplicationContext());
		// A new Timer is created on each start, because a cancelled Timer cannot schedule tasks
		// again.
		timer = new Timer();
        timer.schedule(new MyTimerTask(), 2000);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Back or leaving within the delay must not open Home; the next start schedules it again.
		// Cancelling also ends the timer's thread.
		timer.cancel();
	}
	
	class MyTimerTask extends TimerTask {
		  public void run() {
			  	// Runs on the Timer's thread, not the UI thread; it starts Home and finishes the
			  	// splash so that Back does not return to it.
			  	Intent i = new Intent(Splash.this,Home.class);
			  	Splash.this.startActivity(i);
				Splash.this.finish();
		  }
	}
}
