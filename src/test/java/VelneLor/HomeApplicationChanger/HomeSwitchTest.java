/*
 * Checks the ways the home screen gets switched: the HOME key, the service started with an action
 * name, and the picker that hands a ready-made Intent back to another app. Each path ends with the
 * stored home in Preferences and, where one is due, a start of that home's component.
 */
package VelneLor.HomeApplicationChanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

/**
 * Jobs 9 to 11: the HOME key, ChangerService and the picker that other apps call.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSwitchTest extends AppTestCase
{
	/**
	 * Stored as an action's package and class, and also the component the switch must start.
	 */
	final ComponentName m_home = new ComponentName("a.b", "a.b.Home");

	Intent nextStarted()
	{
		// Reads the application-wide queue of started activities, because the service has no
		// activity of its own.
		return shadowOf(m_app).getNextStartedActivity();
	}

	@Test
	public void homeKeyOpensTheStoredHomeOrElseMain()
	{
		// setPackage limits resolution to this app, so HomeActivity is found even if other homes
		// are installed.
		final Intent key = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(m_app.getPackageName());
		final ResolveInfo found = m_app.getPackageManager().resolveActivity(key, 0);
		assertEquals(HomeActivity.class.getName(), found.activityInfo.name);

		// With no stored home, HomeActivity finishes at once and starts Main instead.
		assertTrue(start(HomeActivity.class, key).isFinishing());
		assertEquals(Main.class.getName(), nextStarted().getComponent().getClassName());

		Preferences.setHomeActivity(m_app, m_home);
		assertTrue(start(HomeActivity.class, key).isFinishing());
		assertEquals(m_home, nextStarted().getComponent());

		// With checking on, starting an unresolvable component fails, and a.b.Home is not
		// installed. HomeActivity therefore falls back to Main rather than crashing.
		shadowOf(m_app).checkActivities(true);
		start(HomeActivity.class, key);
		assertEquals(Main.class.getName(), nextStarted().getComponent().getClassName());
	}

	void startService(final Intent intent)
	{
		// Flags 0 and start id 1, as the first start of the service.
		Robolectric.buildService(ChangerService.class, intent).create().startCommand(0, 1);
	}

	@Test
	public void serviceSwitchesToAStoredActionOnly()
	{
		store("Launcher", m_home.getPackageName(), m_home.getClassName());
		startService(new Intent(m_app, ChangerService.class).putExtra(ChangerService.m_keyExtra_ActionName, "Unknown"));
		assertNull(Preferences.getHomeActivity(m_app));
		// A name that is not stored changes nothing and starts nothing.
		assertNull(nextStarted());

		startService(new Intent(m_app, ChangerService.class).putExtra(ChangerService.m_keyExtra_ActionName, "Launcher"));
		assertEquals(m_home, Preferences.getHomeActivity(m_app));
		assertEquals(m_home, nextStarted().getComponent());
	}

	@Test
	public void pickerReturnsAnIntentThatSwitchesTheHome()
	{
		store("Launcher", m_home.getPackageName(), m_home.getClassName());
		final PickIntentActivity pickIntent = start(PickIntentActivity.class, new Intent(m_app, PickIntentActivity.class));
		final ListView actions = pickIntent.findViewById(R.id.ListViewList);
		assertEquals("VelneLor.intent.action.CHANGE_HOME_APPLICATION", text(rows(actions).get(0), R.id.TextViewMessage));
		actions.performItemClick(null, 0, 0);

		final PickPatternActivity pickPattern = startNext(pickIntent, PickPatternActivity.class);
		final ListView patterns = pickPattern.findViewById(R.id.ListViewList);
		assertEquals("Launcher", text(rows(patterns).get(0), R.id.TextViewMessage));
		patterns.performItemClick(null, 0, 0);
		assertTrue(pickPattern.isFinishing());
		returnResult(pickIntent, pickPattern);
		assertEquals(Activity.RESULT_OK, shadowOf(pickIntent).getResultCode());

		// The calling app's part: it puts the value under the name it is told and fires the intent.
		final Intent result = shadowOf(pickIntent).getResultIntent();
		// The result names the extra and its value separately, and the caller joins them into the
		// Intent before firing it.
		final Intent fired = new Intent(result).putExtra(result.getStringExtra("extraName"), result.getStringExtra("extraValue"));
		final ResolveInfo found = m_app.getPackageManager().resolveService(fired, 0);
		assertEquals(ChangerService.class.getName(), found.serviceInfo.name);
		// Made explicit with the resolved class so the service runs; the resolve step has already
		// proven the implicit Intent reaches it.
		startService(fired.setClassName(m_app, found.serviceInfo.name));
		assertEquals(m_home, Preferences.getHomeActivity(m_app));
	}
}
