/*
 * Drives the phone flow from Main's action button: the list, then the add and change screens, each
 * opened through the Intent the previous screen recorded. Rows are stored straight through
 * ActionDatabase, and the activities are checked against the stored rows after each click. A
 * finished screen's result is handed back by hand with returnResult, because the test does not
 * deliver results on its own. Only after that does the list refresh.
 */
package VelneLor.HomeApplicationChanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

/**
 * Jobs 3 to 8 on a phone-sized screen, from Main's ButtonAction.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionListTest extends AppTestCase
{
	ActionListActivity openList()
	{
		return startFromMain(R.id.ButtonAction, ActionListActivity.class);
	}

	static ListView list(final Activity activity)
	{
		return activity.findViewById(R.id.listView);
	}

	static List<String> names(final Activity activity)
	{
		final List<String> names = new ArrayList<>();
		for(final View row : rows(list(activity)))
		{
			names.add(text(row, R.id.TextViewName));
		}
		return names;
	}

	static int color(final Activity activity, final int position)
	{
		// Reads the marker's ColorDrawable color from a freshly bound row, so the value reflects
		// the adapter's current state.
		return ((ColorDrawable)rows(list(activity)).get(position).findViewById(R.id.ViewSelectLeft).getBackground()).getColor();
	}

	@Test
	public void listShowsStoredActionsWithHomeInGreen()
	{
		store("Launcher", "a.b", "a.b.Home");
		store("Other", "c.d", "c.d.Home");
		Preferences.setHomeActivity(m_app, new ComponentName("c.d", "c.d.Home"));

		final ActionListActivity activity = openList();
		assertEquals(List.of("Launcher", "Other"), names(activity));
		// The row that is not the stored home gets color 0, which is fully transparent.
		assertEquals(0, color(activity, 0));
		// 0xff00ff00 is opaque green: alpha ff, red 00, green ff, blue 00. It marks "Other", whose
		// component matches the home set on the line above.
		assertEquals(0xff00ff00, color(activity, 1));
	}

	AddActionActivity openAdd(final ActionListActivity activity)
	{
		click(activity.getWindow().getDecorView(), R.id.ButtonAdd);
		return startNext(activity, AddActionActivity.class);
	}

	void add(final AddActionActivity add, final String name)
	{
		final View form = add.getWindow().getDecorView();
		type(form, R.id.EditTextName, name);
		type(form, R.id.EditTextPackage, "a.b");
		type(form, R.id.EditTextClass, "a.b.Home");
		// The lookup is scoped to FragmentAddAction, so the click reaches that fragment's
		// ButtonAdd and not another view in the window with the same id.
		add.findViewById(R.id.FragmentAddAction).findViewById(R.id.ButtonAdd).performClick();
	}

	@Test
	public void addStoresTheActionAndRefusesASameName()
	{
		final ActionListActivity activity = openList();
		AddActionActivity add = openAdd(activity);
		add(add, "It's mine");
		// A finishing activity means the add was accepted; the refused second add below leaves it
		// open.
		assertTrue(add.isFinishing());
		assertEquals("a.b.Home", stored("It's mine").m_class);
		// The list changes only after it receives the add screen's result.
		returnResult(activity, add);
		assertEquals(List.of("It's mine"), names(activity));

		add = openAdd(activity);
		add(add, "It's mine");
		// On a duplicate name the screen stays open and shows a toast, and the list still holds
		// the single row.
		assertFalse(add.isFinishing());
		assertEquals("Error : same name exist.", ShadowToast.getTextOfLatestToast());
		assertEquals(List.of("It's mine"), names(activity));
	}

	@Test
	public void pickActivityFillsPackageAndClassOnly()
	{
		final AddActionActivity add = openAdd(openList());
		final View form = add.getWindow().getDecorView();
		type(form, R.id.EditTextName, "Mine");
		click(form, R.id.ButtonPickActivity);

		final Intent pick = shadowOf(add).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK_ACTIVITY, pick.getAction());
		final Intent query = pick.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_MAIN, query.getAction());
		assertTrue(query.hasCategory(Intent.CATEGORY_HOME));

		// Simulates the system chooser returning x.y/x.y.Launcher. The name typed earlier must
		// survive, and only the package and class fields are filled.
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setClassName("x.y", "x.y.Launcher"));
		assertEquals("Mine", text(form, R.id.EditTextName));
		assertEquals("x.y", text(form, R.id.EditTextPackage));
		assertEquals("x.y.Launcher", text(form, R.id.EditTextClass));
	}

	ChangeActionActivity openChange(final ActionListActivity activity, final int position)
	{
		// A null view is enough, because the item click listener is given only the position.
		list(activity).performItemClick(null, position, 0);
		return startNext(activity, ChangeActionActivity.class);
	}

	@Test
	public void changeSavesTheEditAndRefusesAnotherStoredName()
	{
		store("Launcher", "a.b", "a.b.Home");
		store("Other", "c.d", "c.d.Home");
		final ActionListActivity activity = openList();

		ChangeActionActivity change = openChange(activity, 0);
		View form = change.getWindow().getDecorView();
		assertEquals("a.b", text(form, R.id.EditTextPackage));
		type(form, R.id.EditTextName, "Other");
		click(form, R.id.ButtonChange);
		assertEquals("Error : same name exist.", ShadowToast.getTextOfLatestToast());
		assertFalse(change.isFinishing());
		// A refused change leaves the stored row exactly as it was.
		assertEquals("a.b.Home", stored("Launcher").m_class);

		type(form, R.id.EditTextName, "Renamed");
		type(form, R.id.EditTextClass, "a.b.Other");
		click(form, R.id.ButtonChange);
		assertTrue(change.isFinishing());
		// A rename leaves no row behind under the old name. The list keeps position 0 for the
		// renamed entry, as the order "Renamed", "Other" shows.
		assertNull(stored("Launcher"));
		assertEquals("a.b.Other", stored("Renamed").m_class);
		returnResult(activity, change);
		assertEquals(List.of("Renamed", "Other"), names(activity));

		change = openChange(activity, 1);
		form = change.getWindow().getDecorView();
		// The name field is left as "Other", so saving under a row's own name is not counted as a
		// clash.
		type(form, R.id.EditTextClass, "c.d.Other");
		click(form, R.id.ButtonChange);
		assertEquals("c.d.Other", stored("Other").m_class);
	}

	@Test
	public void deleteRemovesTheRowByItsStoredName()
	{
		store("Launcher", "a.b", "a.b.Home");
		final ActionListActivity activity = openList();
		final ChangeActionActivity change = openChange(activity, 0);
		// The name is edited before deleting, yet the row under its stored name "Launcher" is the
		// one removed.
		type(change.getWindow().getDecorView(), R.id.EditTextName, "Edited");
		click(change.getWindow().getDecorView(), R.id.ButtonDelete);
		assertNull(stored("Launcher"));
		returnResult(activity, change);
		assertTrue(names(activity).isEmpty());
	}

	@Test
	public void longPressSetsHomeLaunchesItAndMarksTheRow()
	{
		store("Launcher", "a.b", "a.b.Home");
		store("Other", "c.d", "c.d.Home");
		final ActionListActivity activity = openList();
		final ListView list = list(activity);
		// The listener is called directly with position 1, which is "Other".
		list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);

		final ComponentName home = new ComponentName("c.d", "c.d.Home");
		assertEquals(home, Preferences.getHomeActivity(m_app));
		assertEquals(home, shadowOf(activity).getNextStartedActivity().getComponent());
		assertEquals(0xff00ff00, color(activity, 1));
	}
}
