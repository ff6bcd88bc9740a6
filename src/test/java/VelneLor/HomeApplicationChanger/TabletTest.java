/*
 * Runs the add, change and delete flow on a large screen, where the list and the edit panes share
 * one ActionInfosActivity. The "large" qualifier makes Tablet.isTablet true, so Main opens
 * ActionInfosActivity instead of the phone list.
 */
package VelneLor.HomeApplicationChanger;

import static org.junit.Assert.*;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.view.View;

/**
 * Job 3 on a large screen: the list and the edit panes in one ActionInfosActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "large")
public class TabletTest extends AppTestCase
{
	@Test
	public void twoPanesAddChangeAndDelete()
	{
		final ActionInfosActivity activity = startFromMain(R.id.ButtonAction, ActionInfosActivity.class);
		final View info = activity.findViewById(R.id.LayoutActionInfo);
		final View buttons = activity.findViewById(R.id.LayoutActionButton);

		click(activity.getWindow().getDecorView(), R.id.ButtonAdd);
		type(info, R.id.EditTextName, "Launcher");
		type(info, R.id.EditTextPackage, "a.b");
		type(info, R.id.EditTextClass, "a.b.Home");
		click(buttons, R.id.ButtonAdd);
		assertEquals("a.b.Home", stored("Launcher").m_class);
		// After a successful add the "Info" fragment is removed, and the list shows the new row.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("Info"));
		assertEquals(List.of("Launcher"), ActionListTest.names(activity));

		ActionListTest.list(activity).performItemClick(null, 0, 0);
		// performItemClick does not idle, so the pane change is run by hand before the fields are
		// read.
		idle();
		assertEquals("a.b", text(info, R.id.EditTextPackage));
		type(info, R.id.EditTextClass, "a.b.Other");
		click(buttons, R.id.ButtonChange);
		assertEquals("a.b.Other", stored("Launcher").m_class);
		// A saved change removes the "Button" fragment as well.
		assertNull(activity.getSupportFragmentManager().findFragmentByTag("Button"));

		ActionListTest.list(activity).performItemClick(null, 0, 0);
		idle();
		// The row is reopened first, since the change above removed the buttons fragment.
		click(buttons, R.id.ButtonDelete);
		assertNull(stored("Launcher"));
		assertTrue(ActionListTest.names(activity).isEmpty());
	}
}
