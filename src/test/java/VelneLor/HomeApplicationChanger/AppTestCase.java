/*
 * Base for the Robolectric tests: it starts activities from Intents the way the system would and
 * records each controller. After every test it pauses, stops and destroys them all. It also stores
 * and reads actions through a fresh ActionDatabase, and offers view helpers for clicking, typing
 * and reading rows. Clicks and results are followed by idle() so that work posted to the main
 * looper runs before the test checks anything.
 */
package VelneLor.HomeApplicationChanger;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Starts the app's activities as the system would and ends them after each test.
 */
abstract class AppTestCase
{
	final Application m_app = RuntimeEnvironment.getApplication();
	/**
	 * Every activity started through start is kept here so endActivities can tear it down;
	 * activities built elsewhere must be added by hand.
	 */
	final List<ActivityController<?>> m_controllers = new ArrayList<>();

	@After
	public void endActivities()
	{
		for(final ActivityController<?> controller : m_controllers)
		{
			// Runs the rest of the lifecycle in order, so no activity outlives its test with an
			// open database or a running dialog.
			controller.pause().stop().destroy();
		}
	}

	<T extends Activity> T start(final Class<T> type, final Intent intent)
	{
		// setup drives create, start, postCreate, resume and visible in turn, so the layout is in
		// place when the activity is returned.
		final ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		m_controllers.add(controller);
		idle();
		return controller.get();
	}

	/** Starts the activity that from asked for, which must be of the given type. */
	<T extends Activity> T startNext(final Activity from, final Class<T> type)
	{
		final Intent intent = shadowOf(from).getNextStartedActivity();
		// Fails fast if the screen asked for a different activity than the test expects, instead
		// of starting the wrong one.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(type, intent);
	}

	/** Taps a button of Main and starts the activity it asks for. */
	<T extends Activity> T startFromMain(final int id, final Class<T> type)
	{
		final Main main = start(Main.class, new Intent(m_app, Main.class));
		click(main.getWindow().getDecorView(), id);
		return startNext(main, type);
	}

	/** Hands the result of a finished activity to the one that started it. */
	static void returnResult(final Activity caller, final Activity finished)
	{
		// The finished activity's own Intent serves as the request, so its result and data reach
		// the caller's onActivityResult.
		shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
		idle();
	}

	void store(final String name, final String namePackage, final String nameClass)
	{
		final ActionData.Info info = new ActionData.Info();
		info.m_name = name;
		info.m_package = namePackage;
		info.m_class = nameClass;
		// Each call opens and closes its own helper, so no connection stays open to collide with
		// the app's or with a restore.
		final ActionDatabase db = new ActionDatabase(m_app);
		db.addAction(info);
		db.close();
	}

	ActionData.Info stored(final String name)
	{
		final ActionDatabase db = new ActionDatabase(m_app);
		final ActionData.Info info = db.getAction(name);
		db.close();
		return info;
	}

	static void click(final View root, final int id)
	{
		root.findViewById(id).performClick();
		idle();
	}

	static void type(final View root, final int id, final String text)
	{
		((EditText)root.findViewById(id)).setText(text);
	}

	static String text(final View root, final int id)
	{
		return ((TextView)root.findViewById(id)).getText().toString();
	}

	/** The row views of a list, as its adapter binds them. */
	static List<View> rows(final ListView list)
	{
		final List<View> rows = new ArrayList<>();
		for(int i = 0; i < list.getAdapter().getCount(); i++)
		{
			// A null convertView makes the adapter inflate a new row each time, giving views for
			// all rows rather than only the visible ones.
			rows.add(list.getAdapter().getView(i, null, list));
		}
		return rows;
	}

	static void idle()
	{
		// Runs every task queued on the main looper, including posted callbacks and lifecycle
		// steps.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
