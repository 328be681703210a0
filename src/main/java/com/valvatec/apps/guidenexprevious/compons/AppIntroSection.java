package com.valvatec.apps.guidenexprevious.compons;

import java.util.List;

/**
 * One section of the guide: its title, its place in the guide and its pages.
 */
public class AppIntroSection {

	private String title;
	private int order;
	/**
	 * Stays null until setElements is called, and getElements() hands it straight to the intro
	 * dialog. This class is not Serializable, unlike its elements.
	 */
	private List<AppIntroElement> elements;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public List<AppIntroElement> getElements() {
		return elements;
	}

	public void setElements(List<AppIntroElement> elements) {
		this.elements = elements;
	}
}
