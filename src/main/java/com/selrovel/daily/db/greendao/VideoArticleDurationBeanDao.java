/*
 * Maps VideoArticleDurationBean objects to rows of the VIDEO_ARTICLE_DURATION_BEAN SQLite table
 * for greenDAO. The table has six nullable data columns followed by the auto-increment key "_id"
 * at position 6. The Properties ordinals, the column order in createTable, the 1-based bind
 * indexes in both bindValues methods and the cursor offsets in readKey and readEntity all depend
 * on that one order, so adding or moving a column means changing all of them together. After an
 * insert, updateKeyAfterInsert copies the new row id back into the entity, and getKey and hasKey
 * later read that id.
 */
package com.selrovel.daily.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.selrovel.daily.db.bean.VideoArticleDurationBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_ARTICLE_DURATION_BEAN".
*/
public class VideoArticleDurationBeanDao extends AbstractDao<VideoArticleDurationBean, Long> {

    /**
     * Must match the table name hard-coded in the createTable and dropTable SQL strings.
     */
    public static final String TABLENAME = "VIDEO_ARTICLE_DURATION_BEAN";

    /**
     * Properties of entity VideoArticleDurationBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position, from 0 to 6, which matches the createTable
         * order and the cursor offsets used below; only id passes true for the primary-key flag.
         */
        public final static Property accountId = new Property(0, String.class, "accountId", false, "ACCOUNT_ID");
        public final static Property articleId = new Property(1, String.class, "articleId", false, "ARTICLE_ID");
        public final static Property articleDuration = new Property(2, Long.class, "articleDuration", false, "ARTICLE_DURATION");
        public final static Property alreadyUploadDuration = new Property(3, Long.class, "alreadyUploadDuration", false, "ALREADY_UPLOAD_DURATION");
        public final static Property latelyWatchDuration = new Property(4, Long.class, "latelyWatchDuration", false, "LATELY_WATCH_DURATION");
        public final static Property date = new Property(5, String.class, "date", false, "DATE");
        /**
         * The key comes last, so its bind index is 7 and its cursor offset is offset + 6.
         */
        public final static Property id = new Property(6, Long.class, "id", true, "_id");
    }


    public VideoArticleDurationBeanDao(DaoConfig config) {
        super(config);
    }
    
    public VideoArticleDurationBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement becomes "CREATE TABLE IF NOT EXISTS ...", so calling it on an
        // existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No data column has a NOT NULL or UNIQUE constraint, so duplicate accountId/articleId
        // pairs are accepted. AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_ARTICLE_DURATION_BEAN\" (" +
                "\"ACCOUNT_ID\" TEXT," + // 0: accountId
                "\"ARTICLE_ID\" TEXT," + // 1: articleId
                "\"ARTICLE_DURATION\" INTEGER," + // 2: articleDuration
                "\"ALREADY_UPLOAD_DURATION\" INTEGER," + // 3: alreadyUploadDuration
                "\"LATELY_WATCH_DURATION\" INTEGER," + // 4: latelyWatchDuration
                "\"DATE\" TEXT," + // 5: date
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 6: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_ARTICLE_DURATION_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoArticleDurationBean entity) {
        // The statement is reused across entities and null fields are skipped rather than bound,
        // so clearing first resets every parameter to NULL; without it a null field would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // Each bind index is the Property ordinal plus one, because SQLite parameters start at 1:
        // accountId (ordinal 0) binds at 1 and id (ordinal 6) binds at 7.
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(1, accountId);
        }
 
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
 
        Long articleDuration = entity.getArticleDuration();
        if (articleDuration != null) {
            stmt.bindLong(3, articleDuration);
        }
 
        Long alreadyUploadDuration = entity.getAlreadyUploadDuration();
        if (alreadyUploadDuration != null) {
            stmt.bindLong(4, alreadyUploadDuration);
        }
 
        Long latelyWatchDuration = entity.getLatelyWatchDuration();
        if (latelyWatchDuration != null) {
            stmt.bindLong(5, latelyWatchDuration);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
 
        // When id is null, parameter 7 stays NULL and SQLite assigns the next row id for the
        // INTEGER PRIMARY KEY column.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(7, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoArticleDurationBean entity) {
        // Same binding as the DatabaseStatement overload, written against Android's
        // SQLiteStatement; the two must stay identical.
        stmt.clearBindings();
 
        String accountId = entity.getAccountId();
        if (accountId != null) {
            stmt.bindString(1, accountId);
        }
 
        String articleId = entity.getArticleId();
        if (articleId != null) {
            stmt.bindString(2, articleId);
        }
 
        Long articleDuration = entity.getArticleDuration();
        if (articleDuration != null) {
            stmt.bindLong(3, articleDuration);
        }
 
        Long alreadyUploadDuration = entity.getAlreadyUploadDuration();
        if (alreadyUploadDuration != null) {
            stmt.bindLong(4, alreadyUploadDuration);
        }
 
        Long latelyWatchDuration = entity.getLatelyWatchDuration();
        if (latelyWatchDuration != null) {
            stmt.bindLong(5, latelyWatchDuration);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(6, date);
        }
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(7, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, and the key is the seventh of
        // them; a NULL key gives null instead of 0.
        return cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6);
    }    

    /** @inheritdoc */
    @Override
    public VideoArticleDurationBean readEntity(Cursor cursor, int offset) {
        // Every column is tested with isNull first, because Android's getLong/getString on a NULL
        // column does not give null. The argument order must match the bean constructor's
        // parameter order.
        VideoArticleDurationBean entity = new VideoArticleDurationBean(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // accountId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // articleId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // articleDuration
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // alreadyUploadDuration
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // latelyWatchDuration
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // date
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoArticleDurationBean entity, int offset) {
        // Fills an existing instance in place, using the same offsets as the constructor form
        // above, so the caller keeps its object reference.
        entity.setAccountId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setArticleId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArticleDuration(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAlreadyUploadDuration(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setLatelyWatchDuration(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VideoArticleDurationBean entity, long rowId) {
        // Because "_id" is an INTEGER PRIMARY KEY, it is SQLite's row id, so the row id returned
        // by the insert is the new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(VideoArticleDurationBean entity) {
        // Returns null for a null entity instead of throwing; hasKey below has no such check.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoArticleDurationBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true allows the greenDAO update calls on this table.
        return true;
    }
    
}
