// Stand-in for the B4A SQL library (anywheresoftware.b4a.sql.SQL) on android.database.sqlite, written from this project's calls.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Unlike the B4A SQL library, this stub has no BeginTransaction, TransactionSuccessful or
 * EndTransaction.
 */
public class SQL extends AbsObjectWrapper<SQLiteDatabase> {
	public void Initialize(String dir, String name, boolean createIfNeeded) {
		setObject(SQLiteDatabase.openDatabase(new java.io.File(dir, name).getPath(), null,
				SQLiteDatabase.OPEN_READWRITE | (createIfNeeded ? SQLiteDatabase.CREATE_IF_NECESSARY : 0)));
	}

	public void ExecNonQuery(String sql) { getObject().execSQL(sql); }
	public void Close() { getObject().close(); }

	public void ExecNonQuery2(String sql, List args) {
		getObject().execSQL(sql, args.getObjectOrNull() == null ? new Object[0] : args.getObject().toArray());
	}

	public CursorWrapper ExecQuery(String sql) { return ExecQuery2(sql, null); }

	public CursorWrapper ExecQuery2(String sql, String[] args) {
		CursorWrapper c = new CursorWrapper();
		c.setObject(getObject().rawQuery(sql, args));
		return c;
	}

	// First column of the first row, or null when there is no row.
	public String ExecQuerySingleResult(String sql) {
		try (Cursor c = getObject().rawQuery(sql, null)) {
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() { return getObject().getCount(); }
		public void setPosition(int row) { getObject().moveToPosition(row); }
		public int getColumnCount() { return getObject().getColumnCount(); }
		public String GetColumnName(int index) { return getObject().getColumnName(index); }
		public String GetString(String column) { return getObject().getString(getObject().getColumnIndexOrThrow(column)); }
		public String GetString2(int index) { return getObject().getString(index); }
		public int GetInt(String column) { return getObject().getInt(getObject().getColumnIndexOrThrow(column)); }
		public void Close() { getObject().close(); }
	}

	public static class ResultSetWrapper extends CursorWrapper {
	}
}
