/*
 * Shows a section's pages as a full-screen dialog with a swipeable pager, a row of dot indicators
 * and Next, Skip and Done buttons. onCreate reads the pages back from the arguments. onCreateView
 * builds one dot per page, hands the pages to AppIntroPagerAdapter and wires the listeners. The
 * page-change listener keeps currentPosition, the white dot and the Next/Done choice in step with
 * the pager.
 */
package com.valvatec.apps.guidenexprevious.compons;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.MemoryManager;
import com.valvatec.apps.guidenexprevious.SplashActivity;
import com.newtipshago.guidefrogyme.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class AppIntroFragment extends DialogFragment {

	/**
	 * Pages shown by the pager. After onCreate this is the list read back from the arguments, not
	 * the list passed to the constructor.
	 */
	private List<AppIntroElement> listElement;

	/**
	 * Index of the selected page, set only by the page-change listener and used by Next to
	 * advance. It starts at 0, matching the pager's first page.
	 */
	private int currentPosition;
	/**
	 * One dot per page, in page order, so a page position is also an index into this list.
	 */
	private List<ImageView> dots = new ArrayList<ImageView>();
	private Activity activity;

	public AppIntroFragment() {
	}

	/**
	 * The pages are kept in the arguments too, so a fragment that the system recreates through the
	 * no-arg constructor gets them back in onCreate.
	 */
	@SuppressLint("ValidFragment")
	public AppIntroFragment(Activity activity, List<AppIntroElement> listElement) {
		super();
		this.activity = activity;
		this.listElement = listElement;
		Bundle arguments = new Bundle();
		arguments.putSerializable("listElement", new ArrayList<AppIntroElement>(listElement));
		setArguments(arguments);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both fields are read again here because a recreated fragment has only its arguments and
		// its host activity.
		activity = getActivity();
		listElement = (List<AppIntroElement>) getArguments().getSerializable("listElement");
		setStyle(STYLE_NORMAL, R.style.app_intro_interstitial_theme);
	}

	@Override
	public void onStart() {
		super.onStart();
		// getDialog() can return null, so the full-screen size is applied only when a dialog
		// exists.
		Dialog d = getDialog();
		if (d != null) {
			int width = ViewGroup.LayoutParams.MATCH_PARENT;
			int height = ViewGroup.LayoutParams.MATCH_PARENT;
			d.getWindow().setLayout(width, height);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.app_intro_interstitial, container, false);
		final ViewPager viewPager = root.findViewById(R.id.vpIntroAppContent);
		final LinearLayout dotIndicator = root.findViewById(R.id.llAppIntroDotIndicator);
		final Button btnNext = root.findViewById(R.id.btnAppIntroNext);
		final Button btnSkip = root.findViewById(R.id.btnAppIntroSkip);
		final Button btnDone = root.findViewById(R.id.btnAppIntroDone);

		// The dots must exist before the first one is lit below. An empty page list leaves nothing
		// at index 0, so at least one page is expected.
		dotIndicator(dotIndicator);
		viewPager.setAdapter(new AppIntroPagerAdapter(activity, listElement));
		ImageView indicator = dots.get(0);
		indicator.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.indicator_dot_white));

		// Next shows until the last page; a one-page section shows Done at once.
		if (currentPosition < listElement.size() - 1) {
			btnDone.setVisibility(View.INVISIBLE);
			btnNext.setVisibility(View.VISIBLE);
		} else {
			btnNext.setVisibility(View.INVISIBLE);
			btnDone.setVisibility(View.VISIBLE);
		}

		viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {

				currentPosition = position;

				// Every dot is turned grey before the selected one is lit, so exactly one dot
				// stays white whichever page was left.
				for (int i = 0; i < dots.size(); i++) {
					ImageView indicator = dots.get(i);
					indicator.setImageDrawable(ContextCompat.getDrawable(AppIntroFragment.this.activity, R.drawable.indicator_dot_grey));
				}
				ImageView indicator = dots.get(position);
				indicator.setImageDrawable(ContextCompat.getDrawable(AppIntroFragment.this.activity, R.drawable.indicator_dot_white));

				// On the last page Next hides and Done shows; on any other page Next shows and Done
				// hides.
				if (position == dots.size() - 1) {
					btnNext.setVisibility(View.INVISIBLE);
					btnDone.setVisibility(View.VISIBLE);
				} else {
					btnNext.setVisibility(View.VISIBLE);
					btnDone.setVisibility(View.INVISIBLE);
				}

				// Pages 0, 2, 4 and so on call MemoryManager.manageMemory(true); odd pages skip
				// the call.
				if (position % 2 == 0) {
					MemoryManager.manageMemory(true);
				}
			}
		});
		btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Next is hidden on the last page, so this goes at most to the final index. With
				// three pages it moves from 0 to 1 to 2.
				viewPager.setCurrentItem(currentPosition + 1);
			}
		});
		btnDone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Done and Skip behave the same: both call SplashActivity.ads() and then close the
				// dialog, whatever page is showing.
				SplashActivity.ads();
				dismiss();
			}
		});
		btnSkip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SplashActivity.ads();
				dismiss();
			}
		});

		return root;
	}

	/**
	 * Adds one grey, wrap-content dot per page to the given layout and to dots. It runs from
	 * onCreateView before the first dot is turned white.
	 */
	public void dotIndicator(LinearLayout dotIndicator) {
		for (int i = 0; i < listElement.size(); i++) {
			ImageView dot = new ImageView(activity);
			dot.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.indicator_dot_grey));

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			dotIndicator.addView(dot, params);
			dots.add(dot);
		}
	}
}
