/*
 * Launches the activity stored in Preferences, or Main when none is stored or it cannot be
 * started. It finishes at once, so it never stays on screen itself.
 */
package VelneLor.HomeApplicationChanger;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

public class HomeActivity extends Activity
{
	@Override
	protected void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		startHomeActivity();
		finish();
	}

	void startHomeActivity()
	{
		final Intent intent = new Intent();
		final ComponentName component = Preferences.getHomeActivity(this);

		// Null when either preference key is missing.
		if(component == null)
		{
			Main.startActivity(this);
		}
		else
		{
			intent.setComponent(component);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			try
			{
				startActivity(intent);
			}
			catch(ActivityNotFoundException e)
			{
				Main.startActivity(this);
			}
		}
	}
}
