/*
 * Stores named actions, each a package and class pair, in one SQLite table keyed by name, and
 * offers lookup, insert, update, delete and a listing cursor. Every method except getCursor opens
 * the database and closes it before returning. The caller of getCursor owns the returned
 * CursorInfo and must close it. Text values are quote-doubled by escapeText and spliced into the
 * SQL strings, and SQL errors from writes are rethrown as an unchecked RuntimeException.
 */
package VelneLor.HomeApplicationChanger;

import VelneLor.android.BackupAbleDatabase;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class ActionDatabase extends BackupAbleDatabase
{
	public ActionDatabase(Context context)
	{
		super(context, m_filename, null, m_defaultVersion);
	}

	@Override protected String getFileName() { return m_filename; }
	@Override protected String getDirName() {return "HomeAppChanger";}

	@Override public void onCreate(SQLiteDatabase db)
	{
		String query;
		// name is the primary key, so inserting a name that already exists fails, and so does
		// renaming a row to one.
		query = "create table " + m_tableAction + " (name text,package text,class text,primary key(name))";
		db.execSQL(query);
	}

	@Override public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	public boolean isExistAction(String nameOrg)
	{
		String name = escapeText(nameOrg);
		String query;
		query = "select * from "+m_tableAction+" where "+m_keyName+" = \'"+name+"\'";
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		int count = c.getCount();
		c.close();
		db.close();
		return (count > 0);
	}

	public void addAction(ActionData.Info infoOrg)
	{
		SQLiteDatabase db = getWritableDatabase();
		ActionData.Info info = new ActionData.Info();
		info.m_name = escapeText(infoOrg.m_name);
		info.m_package = escapeText(infoOrg.m_package);
		info.m_class = escapeText(infoOrg.m_class);
		try {
			db.execSQL("insert into "+m_tableAction
			+"("+m_keyName+", "+m_keyPackage+", "+m_keyClass+")"
			+" values('"+info.m_name+"','"+info.m_package+"','"+info.m_class+"')");
		}
		catch(SQLException e) {throw new RuntimeException();}	// ここには来ないはず
		db.close();
	}

	/**
	 * Keeps the database open alongside its cursor, since the cursor is read after getCursor
	 * returns; close() releases both.
	 */
	static class CursorInfo
	{
		public void close()
		{
			m_db.close();
			m_cursor.close();
		}
		public SQLiteDatabase m_db;
		public Cursor m_cursor;
	}

	public CursorInfo getCursor()
	{
		String query;
		// CursorAdapter needs an _id column. The constant gives every row id 0, so ids cannot tell
		// rows apart and callers work by list position instead.
		query = "select 0 as _id, * from " + m_tableAction;
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		CursorInfo info = new CursorInfo();
		info.m_cursor = c;
		info.m_db = db;
		return info;
	}

	public void change(ChangeData dataOrg)
	{
		SQLiteDatabase db = getWritableDatabase();
		ChangeData data = new ChangeData();
		data.m_infoNew = new ActionData.Info();
		data.m_infoOld = new ActionData.Info();
		data.m_infoOld.m_name = escapeText(dataOrg.m_infoOld.m_name);
		data.m_infoNew.m_name = escapeText(dataOrg.m_infoNew.m_name);
		data.m_infoNew.m_package = escapeText(dataOrg.m_infoNew.m_package);
		data.m_infoNew.m_class = escapeText(dataOrg.m_infoNew.m_class);
		// The row is found by the old name and all three columns are overwritten, so a rename and
		// a new target happen in one statement; for example, old "A" and new "B" updates the row
		// named A. Only the name is read from m_infoOld.
		String query = "update "+m_tableAction
		+" set "+m_keyName+" = \'"+data.m_infoNew.m_name+"\', "+m_keyPackage+" = \'"+data.m_infoNew.m_package+"\', "+m_keyClass+" = \'"+data.m_infoNew.m_class+"\'"
		+" where name = \'"+data.m_infoOld.m_name+"\'";
		try {
			db.execSQL(query);
		}
		catch(SQLException e) {throw new RuntimeException();}	// ここには来ないはず
		db.close();
	}

	public void delete(String nameOrg)
	{
		String name = escapeText(nameOrg);
		SQLiteDatabase db = getWritableDatabase();
		String query;
		query = "delete from " + m_tableAction + " where "+m_keyName+" = \'" + name + "\'";
		try {
			db.execSQL(query);
		}
		catch(SQLException e) {throw new RuntimeException();}	// ここには来ないはず
		db.close();
	}

	String escapeText(String textOrg)
	{
		// Doubles each single quote so the text stays inside a SQL string literal; for example,
		// Bob's becomes Bob''s. A null argument throws NullPointerException.
		return textOrg.replaceAll("'", "''");
	}

	public ActionData.Info getAction(String nameOrg)
	{
		String name = escapeText(nameOrg);
		String query;
		query = "select * from "+m_tableAction+" where "+m_keyName+" = \'"+name+"\'";
		SQLiteDatabase db = getReadableDatabase();
		Cursor c = db.rawQuery(query, null);
		ActionData.Info info = null;
		int count = c.getCount();
		// Returns null when no row matches; because name is unique, at most one row is read.
		if(count > 0)
		{
			c.moveToFirst();
			info = new ActionData.Info();
			int index_name = c.getColumnIndex(m_keyName);
			int index_package = c.getColumnIndex(m_keyPackage);
			int index_class = c.getColumnIndex(m_keyClass);
			info.m_name = c.getString(index_name);
			info.m_package = c.getString(index_package);
			info.m_class = c.getString(index_class);
		}
		c.close();
		db.close();
		return info;
	}

	final static String m_filename = "ActionData.db";
	final static int m_defaultVersion = 1;
	final static String m_tableAction = "action";
	final static String m_keyName = "name";
	final static String m_keyPackage = "package";
	final static String m_keyClass = "class";
}
