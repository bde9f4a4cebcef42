package com.selrovel.daily.db.utils;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Schema upgrade that keeps the rows: each given table is renamed aside, the listener drops and
 * recreates the tables, the columns present in both old and new table are copied back, and the
 * old copy is dropped. onCreateAllTables runs last, for fixes on the copied rows.
 */
public final class MigrationHelper {

    /**
     * The caller's implementation receives the IF EXISTS and IF NOT EXISTS flags for drop and
     * create.
     */
    public interface ReCreateAllTableListener {

        void onCreateAllTables();

        void createAllTables(Database db, boolean ifNotExists);

        void dropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
            Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<String> tables = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            String table = new DaoConfig(db, daoClass).tablename;
            tables.add(table);
            // A table that doesn't exist yet has no table_info rows, so it is neither renamed nor
            // copied. A leftover _TEMP table is dropped first so the rename can't collide.
            if (!columns(db, table).isEmpty()) {
                db.execSQL("DROP TABLE IF EXISTS \"" + table + "_TEMP\"");
                db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
            }
        }
        // ifExists true covers the tables just renamed away; the _TEMP copies have other names and
        // survive the drop.
        listener.dropAllTables(db, true);
        listener.createAllTables(db, false);
        for (String table : tables) {
            List<String> old = columns(db, table + "_TEMP");
            if (old.isEmpty()) {
                continue;
            }
            List<String> common = new ArrayList<>();
            // Columns come from the new table and are kept only if the old one had them: old (_id,
            // NAME, AGE) and new (_id, NAME, CITY) copy only "_id","NAME".
            for (String column : columns(db, table)) {
                if (old.contains(column)) {
                    common.add("\"" + column + "\"");
                }
            }
            if (!common.isEmpty()) {
                String list = TextUtils.join(",", common);
                db.execSQL("INSERT INTO \"" + table + "\" (" + list + ") SELECT " + list + " FROM \"" + table + "_TEMP\"");
            }
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
        listener.onCreateAllTables();
    }

    private static List<String> columns(Database db, String table) {
        List<String> columns = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null)) {
            int name = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                columns.add(cursor.getString(name));
            }
        }
        return columns;
    }
}
