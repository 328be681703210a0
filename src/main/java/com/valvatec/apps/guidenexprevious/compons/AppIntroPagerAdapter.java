/*
 * Builds each intro page view from an AppIntroElement. The title goes in a TextView, and the
 * description is cut at each BIGBANNER marker into HTML-rendered text blocks, with a banner view
 * placed between each pair. getCount, instantiateItem and destroyItem all index the shared list by
 * page position.
 */
package com.valvatec.apps.guidenexprevious.compons;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.MemoryManager;
import com.valvatec.apps.guidenexprevious.SplashActivity;
import com.newtipshago.guidefrogyme.R;

import java.util.List;

public class AppIntroPagerAdapter extends PagerAdapter {

	private Context mContext;
	private List<AppIntroElement> listElement;

	public AppIntroPagerAdapter(Context context, List<AppIntroElement> listElement) {
		mContext = context;
		this.listElement = listElement;

	}

	@Override
	public Object instantiateItem(ViewGroup collection, int position) {
		AppIntroElement introElement = listElement.get(position);
		LayoutInflater inflater = LayoutInflater.from(mContext);
		ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.app_intro_content, collection, false);
		TextView title = layout.findViewById(R.id.tvAppIntroTitle);
		LinearLayout llForIntroZone = layout.findViewById(R.id.llForIntroZone);
		title.setText(introElement.getTitle());
		String content = introElement.getDescription();
		// "BIGBANNER" marks where a banner goes between text parts
		String[] texts = content.split("BIGBANNER");
		if(texts.length>1){
			for (int i = 0; i < texts.length; i++) {
				llForIntroZone.addView(getText(texts[i]));
				if(i!=(texts.length-1)){
					// Between two texts, MemoryManager.ona() chooses whether the view comes from
					// BannerMedium() or from MemoryManager.gcMemory(). No view follows the last
					// text.
					if (MemoryManager.ona())
						llForIntroZone.addView(SplashActivity.adsNetwork.BannerMedium());
					else
						llForIntroZone.addView(MemoryManager.gcMemory());
				}
			}
		}
		else
			llForIntroZone.addView(getText(introElement.getDescription()));

		// The page view itself is the key returned to the pager, so isViewFromObject compares by
		// identity.
		collection.addView(layout);
		return layout;
	}

	private TextView getText(String text) {
		TextView textView = new TextView(mContext);
		textView.setText(Html.fromHtml(text));
		textView.setTextSize(18);
		textView.setTextColor(mContext.getResources().getColor(R.color.full_text_content_text_color));
		return textView;
	}

	@Override
	public void destroyItem(ViewGroup collection, int position, Object view) {
		collection.removeView((View) view);
	}

	@Override
	public int getCount() {
		return listElement.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
