/*
 * Gives subclasses shared access to one SQLite database. The first instance creates a
 * CaiboDatabase helper and opens read and write handles; these are held in static fields, so every
 * later instance reuses them. Queries go to the read handle, and insert, update and delete go to
 * the write handle. Each call runs inside a block locked on the shared helper, so calls from all
 * instances are serialized. Subclasses supply a table name through getTableName, and clearData
 * uses it to remove that table's rows.
 */
package com.sylevo.cp365.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

public abstract class AbstractDAO {
	abstract String getTableName();

	protected Context mContext;
	private static SQLiteDatabase dbRead;
	private static SQLiteDatabase dbWrite;
	private static CaiboDatabase mDB;
	boolean writeOpen = false;

	/**
	 * Each static field is filled only while null, so the first instance's Context builds the
	 * helper. Later contexts are kept only in mContext.
	 */
	public AbstractDAO(Context context) {
		mContext = context;

		if (mDB == null) {
			mDB = new CaiboDatabase(mContext);
		}

		if (dbRead == null) {
			dbRead = mDB.getReadableDatabase();
		}

		if (dbWrite == null) {
			dbWrite = mDB.getWritableDatabase();
		}
	}

	public Cursor query(String sql) {
		synchronized (mDB) {
			return dbRead.rawQuery(sql, null);
		}

	}

	/**
	 * Runs the given raw SQL query, returning a {@link Cursor} over the result set.
	 * 
	 * @param sql
	 *            The SQL query.
	 * @param selectionArgs
	 *            The arguments to the query, if any ?s are present
	 * @return A {@link Cursor} object, which is positioned before the first
	 *         entry.
	 */
	public Cursor query(String sql, String[] selectionArgs) {
		synchronized (mDB) {
			return dbRead.rawQuery(sql, selectionArgs);
		}
	}

	public long insert(String table, String nullColumnHack, ContentValues values) {
		synchronized (mDB) {
			return dbWrite.insert(table, nullColumnHack, values);
		}
	}

	public long update(String table, ContentValues values, String whereClause,
			String[] whereArgs) {
		synchronized (mDB) {
			return dbWrite.update(table, values, whereClause, whereArgs);
		}
	}

	public boolean delete(String table, String whereClause, String[] whereArgs) {
		synchronized (mDB) {
			// True only when at least one row was removed; deleting from an empty table returns
			// false.
			return dbWrite.delete(table, whereClause, whereArgs) > 0;
		}
	}

	public void openWritableDB() {
		writeOpen = true;
	}

	public void openReadableDB() {
		writeOpen = false;
	}

	public synchronized void clearData() throws DaoException {
		String tableName = getTableName();
		// A null or empty table name returns without touching the database, and the null where
		// clause passed below deletes every row.
		if (TextUtils.isEmpty(tableName)) {
			return;
		}
		openWritableDB();

		delete(tableName, null, null);
	}

	public void closeDB() {
	}

	public void closeDB(Cursor cursor) {
		if (cursor != null) {
			cursor.close();
		}
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * check this cursor is can be used
	 */
	protected boolean checkCursorAvaible(Cursor cursor) {
		if (cursor == null || cursor.getCount() <= 0 || cursor.isClosed()) {
			return false;
		}
		return true;
	}

	public class DaoException extends Exception {
		private static final long serialVersionUID = 2440991940165208939L;

		public DaoException(Throwable e) {
			super(e);
		}

		public DaoException(String message, Throwable throwable) {
			super(message, throwable);
		}
	}
}
