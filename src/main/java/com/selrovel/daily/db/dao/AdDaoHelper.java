/*
 * Saves and loads ad date strings keyed by a long id through the greenDAO AdBean DAO. The instance
 * is held through a SoftReference and rebuilt with double-checked locking whenever it is missing
 * or cleared, so a later getInstance may return a new object.
 */
package com.selrovel.daily.db.dao;

import com.selrovel.daily.db.bean.AdBean;
import com.selrovel.daily.db.utils.BaseDaoHelper;
import com.selrovel.daily.db.utils.DatabaseLoader;

import java.lang.ref.SoftReference;

/**
 * 广告Dao管理器
 */
public class AdDaoHelper extends BaseDaoHelper<AdBean, Long> {
    private static SoftReference<AdDaoHelper> instance;

    private AdDaoHelper() {
        super(DatabaseLoader.getDaoSession().getAdBeanDao());
    }

    public static AdDaoHelper getInstance() {
        AdDaoHelper daoHelper = instance != null ? instance.get() : null;
        if (daoHelper != null) return daoHelper;
        synchronized (ReadNewsDaoHelper.class) {
            daoHelper = instance != null ? instance.get() : null;
            if (daoHelper == null) {
                daoHelper = new AdDaoHelper();
                instance = new SoftReference<>(daoHelper);
            }
            return daoHelper;
        }
    }

    /**
     * 保存广告日期
     */
    public void saveAd(long id, String date) {
        AdBean ad = new AdBean();
        ad.setId(id);
        ad.setDate(date);
        // insertOrReplace overwrites any row with the same id, so one date is kept per ad.
        getDao().insertOrReplace(ad);
    }

    public AdBean loadAd(long id) {
        return getDao().load(id);
    }

}
