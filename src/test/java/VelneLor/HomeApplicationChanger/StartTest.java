/*
 * Checks the app's launcher entry and the Main buttons it shows. The launched activity is found
 * the way a launcher would find it, by querying the package manager for MAIN plus LAUNCHER, and
 * not by naming Main.
 */
package VelneLor.HomeApplicationChanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestCase
{
	Activity launch() throws Exception
	{
		final Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(m_app.getPackageName());
		final List<ResolveInfo> found = m_app.getPackageManager().queryIntentActivities(intent, 0);
		// Exactly one launcher entry is expected; a second one would make the choice ambiguous.
		assertEquals(1, found.size());
		// The class comes from the manifest's activity name, so a rename in the manifest is
		// caught.
		final Class<? extends Activity> type = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
		// The resolved class is set on the Intent, so the launched activity gets the same Intent a
		// launcher would send.
		return start(type, intent.setClassName(m_app, type.getName()));
	}

	@Test
	public void launcherStartsMainWithThreeLabelledButtons() throws Exception
	{
		final Activity main = launch();
		assertTrue(main instanceof Main);
		for(final int id : new int[] { R.id.ButtonAction, R.id.ButtonMaintenance, R.id.ButtonInformation })
		{
			assertFalse(text(main.getWindow().getDecorView(), id).isEmpty());
		}
	}

	@Test
	public void informationOpensTheWebPageAndDoesNothingWithoutBrowser() throws Exception
	{
		final Activity main = launch();
		click(main.getWindow().getDecorView(), R.id.ButtonInformation);
		final Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.hasCategory(Intent.CATEGORY_BROWSABLE));
		// Only the scheme is checked, not the full address.
		assertEquals("http", view.getData().getScheme());

		// With activity checking on and no browser installed, the second click must start nothing
		// and must not crash.
		shadowOf(m_app).checkActivities(true);
		click(main.getWindow().getDecorView(), R.id.ButtonInformation);
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
