/*
 * Copies an SQLite helper's database file to a folder on external storage and back again. backup
 * and restore both go through copy, which closes the helper first and then replaces the target
 * file whole. Subclasses name the file and the folder. The backup path is external storage, then
 * getDirName(), then getFileName(). A failed copy is reported as false rather than thrown.
 */
package VelneLor.android;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

/**
 * A database whose file can be copied to the folder getDirName() on external storage and back.
 */
public abstract class BackupAbleDatabase extends SQLiteOpenHelper
{
	public BackupAbleDatabase(final Context context, final String name, final SQLiteDatabase.CursorFactory factory, final int version)
	{
		super(context, name, factory, version);
		m_context = context;
	}

	protected abstract String getFileName();
	protected abstract String getDirName();

	/**
	 * Returns false when the copy fails, e.g. when the database has no file yet.
	 */
	public boolean backup()
	{
		return copy(m_context.getDatabasePath(getFileName()), getBackupFile());
	}

	/**
	 * Returns false when the copy fails, e.g. when there is no backup; the database is then left
	 * as it was.
	 */
	public boolean restore()
	{
		return copy(getBackupFile(), m_context.getDatabasePath(getFileName()));
	}

	File getBackupFile()
	{
		// Rebuilt on each call, so the current external storage root is used every time.
		final File dir = new File(Environment.getExternalStorageDirectory(), getDirName());
		return new File(dir, getFileName());
	}

	boolean copy(final File from, final File to)
	{
		// The file is copied closed, so no write of this helper is left out.
		close();
		try
		{
			// Creates the target folder on first backup; its result is ignored, and a real failure
			// surfaces as an IOException from the copy.
			to.getParentFile().mkdirs();
			// REPLACE_EXISTING lets a second backup or a restore overwrite the old file; without
			// it the copy fails when the target exists.
			Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return true;
		}
		catch(final IOException e)
		{
			return false;
		}
	}

	/**
	 * Kept for getDatabasePath, which the helper's own API does not expose here.
	 */
	final Context m_context;
}
