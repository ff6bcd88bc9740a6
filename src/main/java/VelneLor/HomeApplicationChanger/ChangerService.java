/*
 * Started service that looks up a stored action by the name in its "action_name" extra, saves that
 * action's package and class as the home activity, and launches it. It then stops itself. Main
 * opens instead when the activity cannot be found.
 */
package VelneLor.HomeApplicationChanger;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

public class ChangerService extends Service
{
	static final String m_keyExtra_ActionName = "action_name";

	@Override
	public void onStart(final Intent intent, final int startId)
	{
		handleCommand(intent);
	}

	@Override
	public int onStartCommand(final Intent intent, final int flags, final int startId)
	{
		handleCommand(intent);
		// Not sticky: each start does one lookup, so there is nothing to redo if the process is
		// killed.
		return START_NOT_STICKY;
	}

	void handleCommand(final Intent intent)
	{
		if(intent != null)
		{
			final String actionName = intent.getStringExtra(m_keyExtra_ActionName);
			if(actionName != null)
			{
				final ActionDatabase db = new ActionDatabase(this);
				final ActionData.Info info = db.getAction(actionName);
				db.close();

				if(info != null)
				{
					doPattern(info);
				}
			}
		}
		// Reached on every path, including a missing intent, extra or action, so each start ends
		// the service.
		stopSelf();
	}

	@Override
	public IBinder onBind(final Intent intent)
	{
		return null;
	}

	void doPattern(final ActionData.Info info)
	{
		final ComponentName component = new ComponentName(info.m_package, info.m_class);
		// Saved before launching, so the new home is recorded even if the launch below fails.
		Preferences.setHomeActivity(this, component);

		final Intent intent = new Intent();
		intent.setComponent(component);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		try
		{
			startActivity(intent);
		}
		catch(final ActivityNotFoundException e)
		{
			Main.startActivity(this);
		}
	}
}
