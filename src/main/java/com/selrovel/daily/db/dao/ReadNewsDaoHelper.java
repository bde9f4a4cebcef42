/*
 * Persists read news items through the greenDAO ReadNewsBean DAO and keeps ReadNewsHelper in step
 * with the stored ids, using a soft-referenced singleton. Both public methods run on the RxJava io
 * scheduler and return before the work is done. Saving registers the id with ReadNewsHelper and
 * then upserts the row. Cleanup clears ReadNewsHelper, deletes rows older than 90 days and reloads
 * it with every id left in the table.
 */
package com.selrovel.daily.db.dao;

import android.database.Cursor;

import com.selrovel.daily.db.bean.ReadNewsBean;
import com.selrovel.daily.db.greendao.ReadNewsBeanDao;
import com.selrovel.daily.db.utils.BaseDaoHelper;
import com.selrovel.daily.db.utils.DatabaseLoader;
import com.selrovel.daily.db.utils.ReadNewsHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;

/**
 * 已读新闻Dao管理器
 */
public class ReadNewsDaoHelper extends BaseDaoHelper<ReadNewsBean, String> {

    private static SoftReference<ReadNewsDaoHelper> instance;

    private ReadNewsDaoHelper() {
        super(DatabaseLoader.getDaoSession().getReadNewsBeanDao());
    }

    public static ReadNewsDaoHelper getInstance() {
        ReadNewsDaoHelper daoHelper = instance != null ? instance.get() : null;
        if (daoHelper != null) return daoHelper;
        synchronized (ReadNewsDaoHelper.class) {
            daoHelper = instance != null ? instance.get() : null;
            if (daoHelper == null) {
                daoHelper = new ReadNewsDaoHelper();
                instance = new SoftReference<>(daoHelper);
            }
            return daoHelper;
        }
    }

    /**
     * 保存已读新闻
     */
    public void saveReadNews(ReadNewsBean readNews) {
        Observable.just(readNews).flatMap(new Function<ReadNewsBean, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(@NonNull ReadNewsBean readNewsBean) {
                // The id is registered before the write, so ReadNewsHelper already holds it while
                // the insert is still running.
                ReadNewsHelper.getInstance().add(readNewsBean.getId());
                return Observable.just(getDao().insertOrReplace(readNews));
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * 清除过期的缓存
     */
    public void cleanupExpired() {
        //异步执行
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) {
                ReadNewsHelper.getInstance().clear();
                // 90*24*60*60 is 7,776,000 as an int, then the 1000L factor moves the product into
                // long arithmetic, giving 7,776,000,000 ms, which is beyond the int range.
                long expireDate = System.currentTimeMillis() - 90 * 24 * 60 * 60 * 1000L; // 90天前
                getDao().queryBuilder().where(ReadNewsBeanDao.Properties.Date.lt(expireDate)).buildDelete().executeDeleteWithoutDetachingEntities();
                // Reads only the id column straight from the READ_NEWS_BEAN table, so each
                // remaining id is re-added without building entities.
                String sql = "SELECT " + ReadNewsBeanDao.Properties.Id.columnName + " FROM READ_NEWS_BEAN";
                Cursor cursor = getDao().getDatabase().rawQuery(sql, null);
                try {
                    if (cursor.moveToFirst()) {
                        do {
                            ReadNewsHelper.getInstance().add(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Closed in finally so that a failure while reading still releases the cursor.
                    cursor.close();
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

}
