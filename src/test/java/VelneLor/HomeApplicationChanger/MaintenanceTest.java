/*
 * Covers backup and restore from the maintenance screen. Both run on a worker thread while a
 * progress dialog shows, so the tests poll, running the main looper each time, until the worker
 * removes the dialog or posts its toast. Data is stored and deleted through ActionDatabase between
 * the steps to show what the restore brings back.
 */
package VelneLor.HomeApplicationChanger;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import android.content.res.Configuration;

import android.os.Environment;

/**
 * Job 12: backup and restore run on a worker thread behind a progress dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintenanceTest extends AppTestCase
{
	static void waitFor(final BooleanSupplier done) throws InterruptedException
	{
		// Gives up after 200 polls of 50 ms, about 10 seconds, then fails through the final
		// assert.
		for(int i = 0; i < 200 && done.getAsBoolean() == false; i++)
		{
			Thread.sleep(50);
			// The worker's removal of the dialog and its toast arrive as main-looper posts, so
			// they only land when the looper is idled.
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	MaintenanceActivity openMaintenance()
	{
		return startFromMain(R.id.ButtonMaintenance, MaintenanceActivity.class);
	}

	/** Clicks the button and waits until the worker removes the progress dialog. */
	static void run(final MaintenanceActivity activity, final int id) throws InterruptedException
	{
		click(activity.getWindow().getDecorView(), id);
		// The dialog must be showing straight after the click, before the worker has a chance to
		// finish.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		waitFor(() -> shadowOf(activity).getDialogById(MaintenanceActivity.m_idDialog) == null);
	}

	@Test
	public void backupThenRestoreBringsADeletedActionBack() throws InterruptedException
	{
		store("Launcher", "a.b", "a.b.Home");
		store("Other", "c.d", "c.d.Home");
		final MaintenanceActivity maintenance = openMaintenance();
		run(maintenance, R.id.ButtonBackup);
		// Folder and file name come from ActionDatabase's getDirName and getFileName.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "HomeAppChanger/ActionData.db").isFile());

		final ActionDatabase db = new ActionDatabase(m_app);
		db.delete("Other");
		db.close();
		run(maintenance, R.id.ButtonRestore);
		assertEquals("c.d.Home", stored("Other").m_class);
		// A successful restore shows no toast at all.
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void restoreWithoutBackupShowsErrorAndKeepsTheDatabase() throws InterruptedException
	{
		store("Launcher", "a.b", "a.b.Home");
		run(openMaintenance(), R.id.ButtonRestore);
		// The error toast is posted by the worker, so it is waited for rather than read at once.
		waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("a.b.Home", stored("Launcher").m_class);
	}

	@Test
	public void rotatingDuringBackupKeepsTheDialogUntilTheWorkEnds() throws InterruptedException
	{
		// Built directly instead of through Main, since only this activity's configuration change
		// matters here.
		final ActivityController<MaintenanceActivity> controller = Robolectric.buildActivity(MaintenanceActivity.class).setup();
		m_controllers.add(controller);
		click(controller.get().getWindow().getDecorView(), R.id.ButtonBackup);
		// The landscape qualifier must be set before configurationChange so the recreated activity
		// sees it.
		RuntimeEnvironment.setQualifiers("+land");
		controller.configurationChange();
		assertEquals(Configuration.ORIENTATION_LANDSCAPE, controller.get().getResources().getConfiguration().orientation);
		// The recreated activity still holds the dialog while the worker runs, and the dialog goes
		// only when the work ends.
		assertNotNull(shadowOf(controller.get()).getDialogById(MaintenanceActivity.m_idDialog));
		waitFor(() -> shadowOf(controller.get()).getDialogById(MaintenanceActivity.m_idDialog) == null);
	}
}
