/*
 * Keeps a bounded list of search terms through the greenDAO HistorySearchBean DAO, behind a
 * soft-referenced singleton. Saving removes any earlier row with the same text and, when a limit
 * is given, makes room before inserting, so a repeated term moves to a new, higher id.
 * querySearches lists terms with the highest id first.
 */
package com.selrovel.daily.db.dao;

import com.selrovel.daily.db.bean.HistorySearchBean;
import com.selrovel.daily.db.greendao.HistorySearchBeanDao;
import com.selrovel.daily.db.utils.BaseDaoHelper;
import com.selrovel.daily.db.utils.DatabaseLoader;

import java.lang.ref.SoftReference;
import java.util.List;

/**
 * 搜索历史Dao管理器
 */
public class HistorySearchDaoHelper extends BaseDaoHelper<HistorySearchBean, Long> {
    private static SoftReference<HistorySearchDaoHelper> instance;

    private HistorySearchDaoHelper() {
        super(DatabaseLoader.getDaoSession().getHistorySearchBeanDao());
    }

    public static HistorySearchDaoHelper getInstance() {
        HistorySearchDaoHelper daoHelper = instance != null ? instance.get() : null;
        if (daoHelper != null) return daoHelper;
        synchronized (ReadNewsDaoHelper.class) {
            daoHelper = instance != null ? instance.get() : null;
            if (daoHelper == null) {
                daoHelper = new HistorySearchDaoHelper();
                instance = new SoftReference<>(daoHelper);
            }
            return daoHelper;
        }
    }

    /**
     * 保存历史搜索记录
     */
    public void saveSearch(String key, int maxHistorySize) {
        //之前有相同的搜索词删除之
        getDao().queryBuilder().where(HistorySearchBeanDao.Properties.Content.eq(key)).buildDelete().executeDeleteWithoutDetachingEntities();
        //大于历史记录长度,删除第一条
        if (maxHistorySize > 0) {
            // Reads up to maxHistorySize rows, and if that many already exist, the first one
            // returned is deleted. With a limit of 10 and 10 rows, the table drops to 9 and the
            // insert brings it back to 10. A limit of 0 or less skips this step, and the list
            // grows without bound.
            List<HistorySearchBean> searchBeans = getDao().queryBuilder().limit(maxHistorySize).list();
            if (searchBeans != null && searchBeans.size() >= maxHistorySize) {
                getDao().deleteByKey(searchBeans.get(0).getId());
            }
        }
        HistorySearchBean historySearch = new HistorySearchBean();
        historySearch.setContent(key);
        getDao().insert(historySearch);
    }

    /**
     * 查询所有搜索记录
     *
     */
    public List<HistorySearchBean> querySearches() {
        return getDao().queryBuilder().orderDesc(HistorySearchBeanDao.Properties.Id).list();
    }

}
