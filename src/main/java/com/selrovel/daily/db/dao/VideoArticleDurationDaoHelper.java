/*
 * Singleton greenDAO helper over VideoArticleDurationBean rows, held through a soft reference and
 * rebuilt when collected. Callers prune other days with deleteByDate and read pending time with
 * getTotalDuration. saveAllDuration then turns pending time into reported time, after which it no
 * longer counts.
 */
package com.selrovel.daily.db.dao;

import com.selrovel.daily.db.bean.VideoArticleDurationBean;
import com.selrovel.daily.db.greendao.VideoArticleDurationBeanDao;
import com.selrovel.daily.db.utils.BaseDaoHelper;
import com.selrovel.daily.db.utils.DatabaseLoader;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * Video watching time per account, article and day. latelyWatchDuration is the time not yet
 * reported; saveAllDuration moves it into alreadyUploadDuration once the report succeeded.
 */
public class VideoArticleDurationDaoHelper extends BaseDaoHelper<VideoArticleDurationBean, Long> {
    private static SoftReference<VideoArticleDurationDaoHelper> instance;

    private VideoArticleDurationDaoHelper() {
        super(DatabaseLoader.getDaoSession().getVideoArticleDurationBeanDao());
    }

    /**
     * A lock-free read comes first, then a second read inside the class lock before constructing,
     * so one helper is built when threads race.
     */
    public static VideoArticleDurationDaoHelper getInstance() {
        VideoArticleDurationDaoHelper daoHelper = instance != null ? instance.get() : null;
        if (daoHelper != null) return daoHelper;
        synchronized (VideoArticleDurationDaoHelper.class) {
            daoHelper = instance != null ? instance.get() : null;
            if (daoHelper == null) {
                daoHelper = new VideoArticleDurationDaoHelper();
                instance = new SoftReference<>(daoHelper);
            }
            return daoHelper;
        }
    }

    /**
     * Removes the records of every day other than date (yyyy-MM-dd).
     */
    public void deleteByDate(String date) {
        // Rows with a null date are not matched by SQL's <> and survive. Entities already loaded
        // in the session are not detached, so cached objects can outlive their deleted rows.
        queryBuilder().where(VideoArticleDurationBeanDao.Properties.date.notEq(date))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public VideoArticleDurationBean queryDuration(String accountId, String articleId) {
        List<VideoArticleDurationBean> list = queryBuilder()
                .where(VideoArticleDurationBeanDao.Properties.accountId.eq(accountId),
                        VideoArticleDurationBeanDao.Properties.articleId.eq(articleId)).list();
        // Without ordering, the last element of the list is returned; null when nothing matches.
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /**
     * The time watched and not yet reported.
     */
    public long getTotalDuration(String accountId) {
        long total = 0;
        for (VideoArticleDurationBean bean : queryBuilder()
                .where(VideoArticleDurationBeanDao.Properties.accountId.eq(accountId)).list()) {
            // Sums only latelyWatchDuration, leaving out time already moved into
            // alreadyUploadDuration; null counts as 0.
            total += bean.getLatelyWatchDuration() == null ? 0 : bean.getLatelyWatchDuration();
        }
        return total;
    }

    public void saveAllDuration() {
        // Covers every row of every account and date. Example: uploaded 30 and lately 12 become
        // uploaded 42 and lately 0, so getTotalDuration then counts 0 for that row.
        List<VideoArticleDurationBean> all = loadAll();
        for (VideoArticleDurationBean bean : all) {
            long uploaded = bean.getAlreadyUploadDuration() == null ? 0 : bean.getAlreadyUploadDuration();
            long lately = bean.getLatelyWatchDuration() == null ? 0 : bean.getLatelyWatchDuration();
            bean.setAlreadyUploadDuration(uploaded + lately);
            bean.setLatelyWatchDuration(0L);
        }
        // All changed beans are handed to updateIterable in one call.
        updateIterable(all);
    }
}
