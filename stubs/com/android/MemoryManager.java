/*
 * Stand-in for the memory manager of an ad library that can't be had here. It shows no banner ads:
 * ona() answers no, and gcMemory() gives a plain grey block to stand in a banner's place.
 */
package com.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class MemoryManager {

	private static Context context;

	public static void init(Context context) {
		MemoryManager.context = context;
	}

	public static boolean ona() {
		return false;
	}

	public static View gcMemory() {
		View block = new View(context);
		block.setBackgroundColor(Color.LTGRAY);
		block.setMinimumHeight(100);
		return block;
	}

	public static void manageMemory(boolean collect) {
		if (collect)
			System.gc();
	}
}
