package com.valvatec.apps.guidenexprevious.compons;

/**
 * One page of a section: its title, its description and its place in the section.
 */
public class AppIntroElement implements java.io.Serializable {

	/**
	 * AppIntroElement is Serializable, so every field added here must be serializable too; String
	 * and int are.
	 */
	private String title;
	private String description;
	private int order;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setOrder(int order) {
		this.order = order;
	}
}
