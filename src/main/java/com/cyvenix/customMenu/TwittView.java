/*
 * Builds a black vertical panel with two fields and a button. A tap reads the fields on the UI
 * thread, runs send on a new thread and shows send's text as a toast on the UI thread. send builds
 * its request from url() and form(), so subclasses can change the endpoint and body and keep the
 * auth and result handling.
 */
package com.cyvenix.customMenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Twitter panel: username and password fields and a button that posts msg as a status with those
 * credentials. The host sets msg; CustomMenu clears the fields each time it shows the panel.
 */
public class TwittView extends LinearLayout {

	public EditText username;
	public EditText password;
	public Button button;
	public Activity activity;
	public String msg;
	public TwittView(Context ctx) {
		super(ctx);
		// The context must be an Activity, because the answer is posted through runOnUiThread; any
		// other context makes this cast throw.
		activity = (Activity)ctx;
		setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER);
		setPadding(20, 20, 20, 20);
		setBackgroundColor(Color.BLACK);

		username = new EditText(ctx);
		password = new EditText(ctx);
		password.setTransformationMethod(PasswordTransformationMethod.getInstance());
		button = new Button(ctx);
		button.setText("Tweet");
		button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both fields are read here on the UI thread and handed on as finals, so the
				// worker thread never touches the views.
				final String user = username.getText().toString();
				final String pass = password.getText().toString();
				// The request runs off the UI thread; only its answer comes back to it.
				new Thread(new Runnable() {
					public void run() {
						final String answer = send(user, pass);
						activity.runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(activity, answer, Toast.LENGTH_LONG).show();
							}
						});
					}
				}).start();
			}
		});

		addView(label(ctx, "Username"));
		addView(username, LayoutParams.FILL_PARENT);
		addView(label(ctx, "Password"));
		addView(password, LayoutParams.FILL_PARENT);
		addView(button);
	}

	private TextView label(Context ctx, String text) {
		TextView tv = new TextView(ctx);
		tv.setText(text);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(18);
		return tv;
	}

	String url() {
		return "http://api.twitter.com/1/statuses/update.xml";
	}

	/**
	 * With msg "hi...." this gives "status=hi....", since URLEncoder leaves dots as they are;
	 * spaces would become plus signs.
	 */
	String form() throws Exception {
		return "status=" + URLEncoder.encode(msg, "UTF-8");
	}

	/**
	 * POSTs form() to url() with HTTP basic auth and gives the text of the toast.
	 */
	String send(String user, String pass) {
		try {
			HttpURLConnection con = (HttpURLConnection)new URL(url()).openConnection();
			con.setDoOutput(true);
			// NO_WRAP keeps the encoded credentials on one line, because a header value cannot
			// hold a line break. Both headers are set before getOutputStream, which opens the
			// connection.
			con.setRequestProperty("Authorization", "Basic "
					+ Base64.encodeToString((user + ":" + pass).getBytes("UTF-8"), Base64.NO_WRAP));
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			OutputStream out = con.getOutputStream();
			out.write(form().getBytes("UTF-8"));
			out.close();
			int code = con.getResponseCode();
			con.disconnect();
			// Only 200 counts as done; a 401 for a wrong or empty password gives "Twitter refused:
			// 401".
			if (code == HttpURLConnection.HTTP_OK)
				return "Twitter: done";
			return "Twitter refused: " + code;
		} catch (Exception e) {
			// Any exception, from form() or from the network, becomes the toast text and does not
			// escape the worker thread.
			return "Twitter failed: " + e;
		}
	}

	/**
	 * Replaces the black color set in the constructor with a drawable resource.
	 */
	public void setbackground(int background_id){
		setBackgroundResource(background_id);
	}
}
