/*
 * Drives SplashActivity under Robolectric. Each test starts the activity, takes the ListView it
 * set as content and opens a section by clicking a row. It then checks the "intro" dialog's dots,
 * Next/Done/Skip visibility and page zones by resource id. The main looper is idled after each
 * action so that posted work, such as fragment transactions, has run before the asserts.
 * Interstitials are counted through the AdsNetwork log tag, since the stub only logs them.
 */
package com.valvatec.apps.guidenexprevious;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.newtipshago.guidefrogyme.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/**
	 * Kept so that a test can recreate the activity; activity and dialog must then be fetched
	 * again.
	 */
	private ActivityController<SplashActivity> controller;
	private SplashActivity activity;
	private ListView list;
	private View dialog;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(SplashActivity.class).setup();
		activity = controller.get();
		// onCreate passes the ListView straight to setContentView, so it is the content frame's
		// only child.
		list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		idle();
	}

	@Test
	public void listsTheSectionsOfTheGuideInFileOrder() {
		// texts walks the list's views depth-first, so this checks the section order as well as
		// the titles.
		assertEquals(Arrays.asList("Getting started", "Moving around", "Tips"), texts(list));
	}

	@Test
	public void tappedSectionShowsItsPagesWithTheFirstDotWhite() {
		open(0);
		assertTrue(texts(dialog).containsAll(Arrays.asList("Welcome", "This guide helps you play the game well.")));
		// Section 0 has two pages; on page 0, Next shows and Done stays hidden.
		assertOnlyWhiteDot(0, 2);
		assertNextAndDone(View.VISIBLE, View.INVISIBLE);
	}

	@Test
	public void nextStepsToTheLastPageWhereDoneReplacesNext() {
		open(1);
		button(R.id.btnAppIntroNext).performClick();
		assertOnlyWhiteDot(1, 3);
		assertNextAndDone(View.VISIBLE, View.INVISIBLE);
		button(R.id.btnAppIntroNext).performClick();
		assertOnlyWhiteDot(2, 3);
		// Page 2 of 3 is the last, so Next hides and Done shows.
		assertNextAndDone(View.INVISIBLE, View.VISIBLE);
	}

	@Test
	public void swipingBackFromTheLastPageHidesDone() {
		open(1);
		// Moves the pager directly rather than through the button, so the page-change path alone
		// must update the dots and buttons.
		pager().setCurrentItem(2);
		pager().setCurrentItem(1);
		assertOnlyWhiteDot(1, 3);
		assertNextAndDone(View.VISIBLE, View.INVISIBLE);
	}

	@Test
	public void anOpenSectionSurvivesRecreationOnItsPage() {
		open(1);
		button(R.id.btnAppIntroNext).performClick();
		// The recreated activity restores the dialog fragment, so the old dialog view is stale and
		// the new one must keep page 1.
		activity = controller.recreate().get();
		idle();
		dialog = activity.getFragmentManager().findFragmentByTag("intro").getView();
		assertOnlyWhiteDot(1, 3);
		button(R.id.btnAppIntroNext).performClick();
		assertOnlyWhiteDot(2, 3);
		assertNextAndDone(View.INVISIBLE, View.VISIBLE);
	}

	@Test
	public void doneAndSkipShowTheInterstitialAndCloseTheDialog() {
		open(0);
		button(R.id.btnAppIntroNext).performClick();
		button(R.id.btnAppIntroDone).performClick();
		// The log count adds up within a test: Done gives 1, then Skip gives 2.
		assertClosed(1);
		open(2);
		button(R.id.btnAppIntroSkip).performClick();
		assertClosed(2);
	}

	@Test
	public void bannerMarkersSplitAPageWithAPlaceholderBetweenParts() {
		open(1);
		ViewGroup zone = zone("Swimming");
		// Three text parts with a placeholder between each pair give 5 children, with the
		// placeholders at indexes 1 and 3 as the loop checks.
		assertEquals(5, zone.getChildCount());
		assertEquals(Arrays.asList("Swim across the river.", "Ride the logs to stay dry.", "Watch out for the turtles."),
				texts(zone));
		for (int i = 1; i < 5; i += 2) {
			assertFalse(zone.getChildAt(i) instanceof TextView);
			assertTrue(zone.getChildAt(i).getMinimumHeight() > 0);
		}
		// A page without markers keeps a single child.
		assertEquals(1, zone("Jumping").getChildCount());
	}

	private void open(int section) {
		// Needs the row to be laid out, otherwise getChildAt returns null; the position and id are
		// both the section index.
		list.performItemClick(list.getChildAt(section), section, section);
		idle();
		dialog = activity.getFragmentManager().findFragmentByTag("intro").getView();
	}

	private void assertClosed(int interstitials) {
		idle();
		assertNull(activity.getFragmentManager().findFragmentByTag("intro"));
		assertEquals(interstitials, ShadowLog.getLogsForTag("AdsNetwork").size());
	}

	private void assertOnlyWhiteDot(int white, int count) {
		LinearLayout dots = dialog.findViewById(R.id.llAppIntroDotIndicator);
		assertEquals(count, dots.getChildCount());
		for (int i = 0; i < count; i++) {
			// Each getDrawable call returns a new Drawable, so the shared constant state is what
			// shows which resource a dot uses.
			int dot = i == white ? R.drawable.indicator_dot_white : R.drawable.indicator_dot_grey;
			assertSame(activity.getDrawable(dot).getConstantState(),
					((ImageView) dots.getChildAt(i)).getDrawable().getConstantState());
		}
	}

	private void assertNextAndDone(int next, int done) {
		assertEquals(next, button(R.id.btnAppIntroNext).getVisibility());
		assertEquals(done, button(R.id.btnAppIntroDone).getVisibility());
	}

	private ViewGroup zone(String title) {
		ViewPager pager = pager();
		// Searches only the pages the pager has created as children, matching by title text.
		for (int i = 0; i < pager.getChildCount(); i++) {
			View page = pager.getChildAt(i);
			if (title.equals(((TextView) page.findViewById(R.id.tvAppIntroTitle)).getText().toString()))
				return page.findViewById(R.id.llForIntroZone);
		}
		throw new AssertionError("no page " + title);
	}

	private ViewPager pager() {
		return dialog.findViewById(R.id.vpIntroAppContent);
	}

	private View button(int id) {
		return dialog.findViewById(id);
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<>();
		if (view instanceof TextView)
			texts.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
		return texts;
	}
}
