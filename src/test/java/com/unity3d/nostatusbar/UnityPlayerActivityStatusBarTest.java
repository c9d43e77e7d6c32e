/*
 * Checks under Robolectric that UnityPlayerActivityStatusBar clears the stub parent's full-screen
 * start, keeps the bars shown after system UI changes, and starts only some intents.
 */
package com.unity3d.nostatusbar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnityPlayerActivityStatusBarTest {
	/**
	 * JUnit makes a new instance per test, so each test gets a freshly created activity.
	 */
	private final UnityPlayerActivityStatusBar activity = Robolectric.buildActivity(UnityPlayerActivityStatusBar.class).create().get();

	@Test
	public void showsTheBarsAtStartAndOnChange() {
		assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Child 0 of the content frame is the view given to setContentView, here the stub's
		// UnityPlayer.
		View player = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(0, player.getSystemUiVisibility());
		player.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LOW_PROFILE);
		// Simulates the system reporting a change: from FULLSCREEN|LOW_PROFILE, the activity must
		// leave just LOW_PROFILE.
		player.dispatchSystemUiVisibilityChanged(0);
		assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, player.getSystemUiVisibility());
	}

	@Test
	public void startsOnlyPlainIntents() {
		activity.startActivity(null);
		activity.startActivity(new Intent(Intent.ACTION_SEND));
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=a")));
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://a.b/c")));
		// Null means none of the four calls above reached the shadow's list of started intents.
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		Intent call = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:1"));
		activity.startActivity(call);
		assertEquals(call, shadowOf(activity).getNextStartedActivity());
	}
}
