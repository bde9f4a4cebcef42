/*
 * Holds one process-wide greenDAO session for the "database-daily" database. init builds it once
 * from an open helper, and getDaoSession hands it out afterwards, returning null until init has
 * run. Opening the writable database triggers the helper's custom onUpgrade. For versions below 15
 * it first rewrites every stored chat message's JSON, then runs MigrationHelper on the
 * GPTMessageBean table and waits for both steps to finish before the session is created.
 */
package com.selrovel.daily.db.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.selrovel.core.model.ChatMessageBean;
import com.selrovel.core.utils.JsonUtils;
import com.selrovel.daily.db.greendao.DaoMaster;
import com.selrovel.daily.db.greendao.DaoSession;
import com.selrovel.daily.db.greendao.GPTMessageBeanDao;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.greendao.database.Database;

/**
 * Database访问类
 */
public class DatabaseLoader {

    /**
     * The database file name; changing it makes the app open a new, empty database.
     */
    private static final String databaseName = "database-daily";

    /**
     * Stays null until init has run once.
     */
    private static DaoSession daoSession;

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * The synchronized null check means concurrent or repeated calls create the session only once;
     * the context is used only on the first call.
     */
    public static synchronized void init(Context context) {
        if (daoSession == null) {
            SQLiteOpenHelper openHelper = new DaoMaster.DevOpenHelper(context, databaseName) {
                // Runs synchronously on the thread that opened the database, because the
                // Observable has no scheduler and blockingAwait waits for it.
                @Override
                public void onUpgrade(Database db, int oldVersion, int newVersion) {
                    // Inside Observable.create, an exception thrown in subscribe goes to the
                    // Observable's error path, and blockingAwait rethrows it out of onUpgrade.
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> e) {

                            // Only databases older than version 15 get this JSON rewrite; the
                            // table migration below runs on every upgrade.
                            if (oldVersion < 15) {
                                // GPT数据库变更处理
                                Cursor cursor = null;
                                try {
                                    String sql = "SELECT "
                                            + GPTMessageBeanDao.Properties.Id.columnName
                                            + " , "
                                            + GPTMessageBeanDao.Properties.Message.columnName
                                            + " FROM GPTMESSAGE_BEAN";
                                    cursor = db.rawQuery(sql, null);
                                    while (cursor.moveToNext()) {
                                        long id = cursor.getLong(0);
                                        String json = cursor.getString(1);
                                        ChatMessageBean bean = null;
                                        try {
                                            // A row whose JSON cannot be parsed gives a null bean
                                            // and is left unchanged.
                                            bean = JsonUtils.objectFromJson(json, ChatMessageBean.class);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        if (bean == null) continue;

                                        // Copies the row's own id into the message, so the JSON
                                        // and the column agree.
                                        bean.setMessage_id(id);
                                        // A type of -1 becomes message_type 0 and type 0. Any
                                        // other type keeps its value and gets message_type 1; for
                                        // example, type 2 gives message_type 1 and type 2. Every
                                        // rewritten message is also marked as ended.
                                        if (bean.getType() == -1) {
                                            bean.setMessage_type(0);
                                            bean.setType(0);
                                        } else {
                                            bean.setMessage_type(1);
                                        }
                                        bean.set_end(true);
                                        json = JsonUtils.toJson(bean);

                                        // the JSON is bound as an argument so quotes in it cannot break the statement
                                        String updateSql = "UPDATE `GPTMESSAGE_BEAN` SET `" + GPTMessageBeanDao.Properties.Message.columnName + "` = ? WHERE `" + GPTMessageBeanDao.Properties.Id.columnName + "` = " + id;
                                        // Each row is updated by its id while the cursor is still
                                        // reading the same table.
                                        db.execSQL(updateSql, new Object[]{json});
                                    }

                                } finally {
                                    // Closing in finally releases the cursor even when the query
                                    // or an update throws.
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                            }

                            // The listener's create and drop callbacks touch only the
                            // GPTMESSAGE_BEAN table.
                            MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
                                        @Override
                                        public void onCreateAllTables() {
                                            // With no WHERE clause, this resets the state column
                                            // to 0 on every message row.
                                            String sql = "UPDATE GPTMESSAGE_BEAN SET " + GPTMessageBeanDao.Properties.State.columnName + " = 0";
                                            db.execSQL(sql);
                                        }

                                        @Override
                                        public void createAllTables(Database db, boolean ifNotExists) {
                                            GPTMessageBeanDao.createTable(db, ifNotExists);
                                        }

                                        @Override
                                        public void dropAllTables(Database db, boolean ifExists) {
                                            GPTMessageBeanDao.dropTable(db, ifExists);
                                        }
                                    }
                                    , GPTMessageBeanDao.class);

                            // Completing the emitter is what lets blockingAwait return.
                            e.onComplete();
                        }
                    }).ignoreElements().blockingAwait();
                }
            };
            // getWritableDatabase is what runs the create or upgrade steps, so any upgrade work
            // above finishes, or throws, before the session is assigned.
            daoSession = new DaoMaster(openHelper.getWritableDatabase()).newSession();
        }
    }
}
