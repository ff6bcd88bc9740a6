/*
 * Stores and reads the chosen home activity as two strings, package and class, in the default
 * SharedPreferences.
 */
package VelneLor.HomeApplicationChanger;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class Preferences
{
	static final String m_keyHomePackage = "home_package";
	static final String m_keyHomeClass = "home_class";

	static ComponentName getHomeActivity(final Context context)
	{
		ComponentName name = null;
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		final String namePackage = sp.getString(m_keyHomePackage, null);
		// Both keys must be present; if either is missing the result is null, and HomeActivity
		// then opens Main.
		if(namePackage != null)
		{
			final String nameClass = sp.getString(m_keyHomeClass, null);
			if(nameClass != null)
			{
				name = new ComponentName(namePackage, nameClass);
			}
		}

		return name;
	}

	public static void setHomeActivity(final Context context, final ComponentName component)
	{
		final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sp.edit();
        editor.putString(m_keyHomeClass, component.getClassName());
        editor.putString(m_keyHomePackage, component.getPackageName());
        // commit saves before returning, so the new values are in place by the time the caller
        // launches the activity.
        editor.commit();
	}
}
