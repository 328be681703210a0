package com.valvatec.apps.guidenexprevious;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app from SplashActivity under Robolectric, the app's host here, and prints the text
 * that its screen shows. Not a test: run it by name with mvn -q test -Dtest=ShowScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen {

	@Test
	public void show() {
		SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Runs the queued main-looper tasks, so that posted work has finished before the view tree
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// An invisible view is skipped with its whole subtree, even children that are marked
		// visible.
		if (view.getVisibility() != View.VISIBLE)
			return;
		// Button extends TextView, so button labels print too.
		if (view instanceof TextView)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
