// Stand-in for afinal's FinalDb (net.tsz.afinal, a jar that no registry serves); see the class comment.
package net.tsz.afinal.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for afinal's FinalDb (an object store on SQLite; no served artifact). Objects are kept
 * as JSON rows per class in one SQLite table; a where clause of the form {@code field=value} or
 * {@code field='value'} (null: every row) selects rows by a field of the stored object.
 */
public class FinalDb {
	private final SQLiteOpenHelper helper;

	private FinalDb(Context context, String name) {
		helper = new SQLiteOpenHelper(context, name, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE objects (id INTEGER PRIMARY KEY AUTOINCREMENT, cls TEXT, json TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
	}

	public static FinalDb create(Context context, String name) {
		return new FinalDb(context, name);
	}

	public void save(Object entity) {
		ContentValues values = new ContentValues();
		values.put("cls", entity.getClass().getName());
		values.put("json", JSON.toJSONString(entity));
		helper.getWritableDatabase().insert("objects", null, values);
	}

	public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
		List<T> result = new ArrayList<>();
		for (String json : rows(clazz, where, false)) result.add(JSON.parseObject(json, clazz));
		return result;
	}

	public void deleteByWhere(Class<?> clazz, String where) {
		rows(clazz, where, true);
	}

	private List<String> rows(Class<?> clazz, String where, boolean delete) {
		List<String> found = new ArrayList<>();
		SQLiteDatabase db = helper.getWritableDatabase();
		Cursor c = db.query("objects", new String[]{"id", "json"}, "cls=?", new String[]{clazz.getName()}, null, null, "id");
		try {
			while (c.moveToNext()) {
				String json = c.getString(1);
				if (matches(json, where)) {
					found.add(json);
					if (delete) db.delete("objects", "id=?", new String[]{String.valueOf(c.getLong(0))});
				}
			}
		} finally {
			c.close();
		}
		return found;
	}

	private static boolean matches(String json, String where) {
		if (where == null || where.trim().isEmpty()) return true;
		int eq = where.indexOf('=');
		if (eq < 0) return false;
		String field = where.substring(0, eq).trim();
		String value = where.substring(eq + 1).trim();
		if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
			value = value.substring(1, value.length() - 1).replace("''", "'");
		}
		JSONObject object = JSON.parseObject(json);
		return object != null && object.containsKey(field) && value.equals(String.valueOf(object.get(field)));
	}
}
