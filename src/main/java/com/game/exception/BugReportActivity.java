/*
 * Shows a text report in a scrolling view, taking the text from the intent that started the
 * activity.
 */
package com.game.exception;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the report that MyIOException.showException sends: the message, then the trace.
 */
public class BugReportActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TextView report = new TextView(this);
		// This key has to match the one the sending code puts the report under.
		report.setText(getIntent().getStringExtra("fbreader.stacktrace"));
		
		ScrollView scroll = new ScrollView(this);
		scroll.addView(report);
		setContentView(scroll);
	}
}
