/*
 * Reads assets/data.xml with a pull parser into a list of sections, each holding its pages in
 * document order. A section tag opens a new section and a new page list, and each later page tag
 * adds to that list. Pages are numbered from 1 within each section, and sections are numbered from
 * 1 overall. A parse or read error stops reading and returns whatever sections were already built.
 */
package com.valvatec.apps.guidenexprevious.compons;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Data {
	public static List<AppIntroSection> data(Context context) {
		List<AppIntroSection> sections = new ArrayList<>();
		AppIntroSection appIntroSection = null;
		List<AppIntroElement> appIntroElements = null;
		AppIntroElement appIntroElement = null;
		XmlPullParserFactory pullParserFactory;
		int countersection=1;
		int counterelement=1;
		InputStream ins = null;
		try {
			pullParserFactory = XmlPullParserFactory.newInstance();
			XmlPullParser parser = pullParserFactory.newPullParser();
			ins=context.getApplicationContext().getAssets().
					open("data.xml");
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			parser.setInput(ins, null);

			int eventType = parser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String name;
				switch (eventType) {
					case XmlPullParser.START_TAG:
						name = parser.getName();
						if (name.equals("section")) {
							appIntroSection = new AppIntroSection();
							appIntroSection.setTitle(parser.getAttributeValue(null, "title").toString());
							appIntroSection.setOrder(countersection++);
							counterelement=1;
							appIntroElements = new ArrayList<>();
							appIntroSection.setElements(appIntroElements);
							sections.add(appIntroSection);
						} else if (name.equals("page")) {
							appIntroElement = new AppIntroElement();
							appIntroElement.setOrder(counterelement++);
							appIntroElement.setTitle(parser.getAttributeValue(null, "title").toString());
							// The page text is the event right after the start tag. If that event
							// is not text, the page is dropped but its order number is still used,
							// so the numbers can skip.
							eventType = parser.next();
							if(eventType == XmlPullParser.TEXT){
								appIntroElement.setDescription(parser.getText().trim());
								appIntroElements.add(appIntroElement);
							}
						}
						break;
				}

				eventType = parser.next();

			}

		} catch (XmlPullParserException | IOException e) {
		} finally {
			try {
				if (ins != null) ins.close();
			} catch (IOException e) {
			}
		}

		return sections;
	}
}
