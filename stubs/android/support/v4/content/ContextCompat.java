/*
 * Replacement for the support library's ContextCompat, which support-v4 r7 lacks: only the member
 * that the app calls.
 */
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {

	/**
	 * Unlike the library's version, this always calls Context.getDrawable, which needs API 21.
	 */
	public static Drawable getDrawable(Context context, int id) {
		return context.getDrawable(id);
	}
}
