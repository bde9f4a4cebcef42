/*
 * Singleton data helper for the short-news duration table, built on BaseDaoHelper with a String
 * key. It finds the last stored row for an account and article, and sums an account's durations
 * across all its rows.
 */
package com.selrovel.daily.db.dao;

import com.selrovel.daily.db.bean.ShortNewsDurationBean;
import com.selrovel.daily.db.greendao.ShortNewsDurationBeanDao;
import com.selrovel.daily.db.utils.BaseDaoHelper;
import com.selrovel.daily.db.utils.DatabaseLoader;

import java.lang.ref.SoftReference;
import java.util.List;

public class ShortNewsDurationDaoHelper extends BaseDaoHelper<ShortNewsDurationBean, String> {
    /**
     * Held softly, so under memory pressure the helper may be collected; getInstance then builds a
     * fresh one.
     */
    private static SoftReference<ShortNewsDurationDaoHelper> instance;

    private ShortNewsDurationDaoHelper() {
        super(DatabaseLoader.getDaoSession().getShortNewsDurationBeanDao());
    }

    public static ShortNewsDurationDaoHelper getInstance() {
        ShortNewsDurationDaoHelper daoHelper = instance != null ? instance.get() : null;
        if (daoHelper != null) return daoHelper;
        synchronized (ShortNewsDurationDaoHelper.class) {
            // Rechecked inside the lock, so two threads that both missed the lock-free read don't
            // each construct a helper.
            daoHelper = instance != null ? instance.get() : null;
            if (daoHelper == null) {
                daoHelper = new ShortNewsDurationDaoHelper();
                instance = new SoftReference<>(daoHelper);
            }
            return daoHelper;
        }
    }

    public ShortNewsDurationBean queryDuration(String accountId, String articleId) {
        List<ShortNewsDurationBean> list = queryBuilder()
                .where(ShortNewsDurationBeanDao.Properties.AccountId.eq(accountId),
                        ShortNewsDurationBeanDao.Properties.ArticleId.eq(articleId)).list();
        // No ordering is given, so this is whatever row the query lists last; null when the pair
        // has no row.
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public long getTotalDuration(String accountId) {
        long total = 0;
        for (ShortNewsDurationBean bean : queryBuilder()
                .where(ShortNewsDurationBeanDao.Properties.AccountId.eq(accountId)).list()) {
            // Null durations count as 0.
            total += bean.getDuration() == null ? 0 : bean.getDuration();
        }
        return total;
    }
}
