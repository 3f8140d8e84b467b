/*
 * Checks that MyIOException.showException starts an activity whose report, shown by
 * BugReportActivity, begins with the message and a newline. The trace that follows must name the
 * exception class and this test method.
 */
package com.game.exception;

import static com.game.GameDriver.start;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ScrollView;
import android.widget.TextView;

import com.gloriane.vampiresvszombies.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyIOExceptionTest {
	@Test
	public void showExceptionOpensTheBugReportWithMessageAndTrace() {
		start();
		new MyIOException("asset missing").showException();
		// Robolectric records the started intent instead of launching it, so the report activity
		// is built from that intent by hand.
		Intent intent = shadowOf(MainActivity.app).getNextStartedActivity();
		BugReportActivity report = Robolectric.buildActivity(BugReportActivity.class, intent).setup().get();
		// The view path runs from content to BugReportActivity's scroll view and then to its text
		// view.
		ScrollView scroll = (ScrollView) ((android.view.ViewGroup) report.findViewById(android.R.id.content)).getChildAt(0);
		String text = ((TextView) scroll.getChildAt(0)).getText().toString();
		assertTrue(text.startsWith("asset missing\n"));
		assertTrue(text.contains("MyIOException"));
		assertTrue(text.contains("showExceptionOpensTheBugReportWithMessageAndTrace"));
	}
}
