/*
 * Decides whether the current screen counts as a tablet by comparing its configured size class.
 */
package VelneLor.android;

import android.content.Context;
import android.content.res.Configuration;

public class Tablet
{
	/**
	 * A screen of size class large or more counts as a tablet.
	 */
	public static boolean isTablet(final Context context)
	{
		final int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
