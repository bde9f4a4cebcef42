/*
 * Manages per-account, per-article reading durations for the news detail page through the greenDAO
 * NewsDetailArticleDurationBean DAO, held as a soft-referenced singleton. Callers can sum an
 * account's durations, drop all of its rows, or look up one article. The lookup also prunes
 * duplicate rows, so only the last one for that account and article remains.
 */
package com.selrovel.daily.db.dao;

import com.selrovel.daily.db.bean.NewsDetailArticleDurationBean;
import com.selrovel.daily.db.greendao.NewsDetailArticleDurationBeanDao;
import com.selrovel.daily.db.utils.BaseDaoHelper;
import com.selrovel.daily.db.utils.DatabaseLoader;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.ListIterator;

/**
 * 新闻详情页 停留时长Dao管理器
 */
public class NewsDetailArticleDurationDaoHelper extends BaseDaoHelper<NewsDetailArticleDurationBean, Long> {
    private static SoftReference<NewsDetailArticleDurationDaoHelper> instance;

    private NewsDetailArticleDurationDaoHelper() {
        super(DatabaseLoader.getDaoSession().getNewsDetailArticleDurationBeanDao());
    }

    public static NewsDetailArticleDurationDaoHelper getInstance() {
        NewsDetailArticleDurationDaoHelper daoHelper = instance != null ? instance.get() : null;
        if (daoHelper != null) return daoHelper;
        synchronized (NewsDetailArticleDurationDaoHelper.class) {
            daoHelper = instance != null ? instance.get() : null;
            if (daoHelper == null) {
                daoHelper = new NewsDetailArticleDurationDaoHelper();
                instance = new SoftReference<>(daoHelper);
            }
            return daoHelper;
        }
    }

    private void deleteByArticleId(String articleId) {
        queryBuilder().where(NewsDetailArticleDurationBeanDao.Properties.ArticleId.eq(articleId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public void deleteByAccountId(String accountId) {
        queryBuilder().where(NewsDetailArticleDurationBeanDao.Properties.AccountId.eq(accountId)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * Walks every row for the account and adds up the durations; returns 0 when the account has
     * none.
     */
    public Long getTotalDuration(String accountId) {
        long total = 0;
        ListIterator<NewsDetailArticleDurationBean> studyTimes = queryBuilder().where(NewsDetailArticleDurationBeanDao.Properties.AccountId.eq(accountId)).build().listIterator();
        while (studyTimes.hasNext()) {
            total += studyTimes.next().getDuration();
        }
        return total;
    }

    /**
     * When several rows match, all but the last in list order are deleted and the last is
     * returned: with three matches, the first two are removed and the third comes back. A single
     * match is returned untouched, and no match gives null.
     */
    public NewsDetailArticleDurationBean queryDuration(String accountId, String articleId) {
        List<NewsDetailArticleDurationBean> list = queryBuilder()
                .where(NewsDetailArticleDurationBeanDao.Properties.AccountId.eq(accountId), NewsDetailArticleDurationBeanDao.Properties.ArticleId.eq(articleId)).build().list();
        if (list == null || list.isEmpty()) return null;
        if (list.size() == 1) return list.get(0);//属于正常数据
        for (int i = 0; i < list.size(); i++) {
            NewsDetailArticleDurationBean bean = list.get(i);
            if (i == list.size() - 1) {//符合条件的最后一条
                return bean;
            } else {
                // Only this redundant row is deleted.
                delete(bean);//删除冗余数据
            }
        }

        return list.get(list.size() - 1);
    }

    /**
     * Only forwards to the base delete; queryDuration calls it for each duplicate row.
     */
    @Override
    public void delete(NewsDetailArticleDurationBean bean) {
        super.delete(bean);
    }
}
