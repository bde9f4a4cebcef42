/*
 * Reads and writes chat messages through the greenDAO GPTMessageBean DAO, held as a
 * soft-referenced singleton built on demand. Each filtered query narrows by type and account, and
 * by ai_code only when ai_code is non-empty, so an empty code spans all codes. Empty message text
 * is saved as null, and the id-bounded reads add a Message IS NOT NULL condition that hides such
 * rows. Paging works by id: queryMessages returns rows newest first, while queryMessagesBefore
 * returns them oldest first.
 */
package com.selrovel.daily.db.dao;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.selrovel.daily.db.bean.GPTMessageBean;
import com.selrovel.daily.db.greendao.GPTMessageBeanDao;
import com.selrovel.daily.db.utils.BaseDaoHelper;
import com.selrovel.daily.db.utils.DatabaseLoader;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * GPT消息Dao管理器
 */
public class GPTMessageDaoHelper extends BaseDaoHelper<GPTMessageBean, Long> {
    private static SoftReference<GPTMessageDaoHelper> instance;

    private GPTMessageDaoHelper() {
        super(DatabaseLoader.getDaoSession().getGPTMessageBeanDao());
    }

    public static GPTMessageDaoHelper getInstance() {
        GPTMessageDaoHelper daoHelper = instance != null ? instance.get() : null;
        if (daoHelper != null) return daoHelper;
        synchronized (ReadNewsDaoHelper.class) {
            daoHelper = instance != null ? instance.get() : null;
            if (daoHelper == null) {
                daoHelper = new GPTMessageDaoHelper();
                instance = new SoftReference<>(daoHelper);
            }
            return daoHelper;
        }
    }

    /**
     * Deletes in SQL without detaching, so entities for these rows that are already cached in the
     * DAO's identity scope stay there.
     */
    public void deleteMessages(int type, String account_id, String ai_code) {
        if (!TextUtils.isEmpty(ai_code))
            queryBuilder().where(GPTMessageBeanDao.Properties.Type.eq(type), GPTMessageBeanDao.Properties.Account_id.eq(account_id), GPTMessageBeanDao.Properties.Ai_code.eq(ai_code)).buildDelete().executeDeleteWithoutDetachingEntities();
        else
            queryBuilder().where(GPTMessageBeanDao.Properties.Type.eq(type), GPTMessageBeanDao.Properties.Account_id.eq(account_id)).buildDelete().executeDeleteWithoutDetachingEntities();
    }

    /**
     * At most one row can match because id is the key. unique() returns null when nothing matches,
     * which includes a row whose message is null.
     */
    public GPTMessageBean queryMessage(Long message_id, int type, String ai_code, String account_id) {
        return  (!TextUtils.isEmpty(ai_code)) ?
                queryBuilder().where(GPTMessageBeanDao.Properties.Type.eq(type),GPTMessageBeanDao.Properties.Ai_code.eq(ai_code),
                        GPTMessageBeanDao.Properties.Account_id.eq(account_id),GPTMessageBeanDao.Properties.Id.eq(message_id),
                        GPTMessageBeanDao.Properties.Message.isNotNull()).unique()
                :
                queryBuilder().where(GPTMessageBeanDao.Properties.Type.eq(type),GPTMessageBeanDao.Properties.Account_id.eq(account_id),
                        GPTMessageBeanDao.Properties.Id.eq(message_id),GPTMessageBeanDao.Properties.Message.isNotNull()).unique();
    }

    public List<GPTMessageBean> queryMessages(Long message_id, int type, String ai_code, String account_id) {
        QueryBuilder<GPTMessageBean> queryBuilder;
        if (!TextUtils.isEmpty(ai_code))
            queryBuilder = queryBuilder().where(GPTMessageBeanDao.Properties.Type.eq(type),GPTMessageBeanDao.Properties.Ai_code.eq(ai_code),
                    GPTMessageBeanDao.Properties.Account_id.eq(account_id));
        else
            queryBuilder = queryBuilder().where(GPTMessageBeanDao.Properties.Type.eq(type),GPTMessageBeanDao.Properties.Account_id.eq(account_id));
        // Without a message_id, every row for the filter is returned, null messages included. With
        // one, only rows from that id upward (inclusive) that have text are returned.
        if(message_id!=null)
            queryBuilder.where(GPTMessageBeanDao.Properties.Id.ge(message_id),GPTMessageBeanDao.Properties.Message.isNotNull());
        return queryBuilder
                .orderDesc(GPTMessageBeanDao.Properties.Id)
                .list();
    }

    /**
     * Looks across all types and accounts, not a single conversation. Returns 0 when no row has a
     * message or the newest one's text is empty.
     */
    public Long queryLatestId() {
        GPTMessageBean last = queryBuilder().orderDesc(GPTMessageBeanDao.Properties.Id)
                .where(GPTMessageBeanDao.Properties.Message.isNotNull())
                .limit(1)
                .unique();
        return (last!=null && !TextUtils.isEmpty(last.getMessage())) ?
                last.getId():0;
    }

    public Long saveMessage(Long message_id, int type, String ai_code, String account_id, @Nullable String message) {
        GPTMessageBean bean = new GPTMessageBean();
        // A message_id of -1 or less leaves id null, so greenDAO assigns a new autoincrement id. A
        // non-negative id replaces the row with that key. The returned value is the row id of the
        // written row.
        if (message_id > -1)
            bean.setId(message_id);
        bean.setType(type);
        if (!TextUtils.isEmpty(ai_code))
            bean.setAi_code(ai_code);
        bean.setAccount_id(account_id);
        if (!TextUtils.isEmpty(message))
            bean.setMessage(message);
        return getDao().insertOrReplace(bean);
    }

    /**
     * Same as queryMessagesBefore with no upper bound: the newest maxCount rows, returned oldest
     * first.
     */
    public List<GPTMessageBean> queryLatestMessages(int type, String ai_code, String account_id, int maxCount) {
        return queryMessagesBefore(null, type, ai_code, account_id, maxCount);
    }

    /* 查询message_id以前的数据,如果message_id为null, 则查询最新的maxCount条数据 */
    public List<GPTMessageBean> queryMessagesBefore(Long message_id, int type, String ai_code, String account_id, int maxCount) {
        QueryBuilder<GPTMessageBean> queryBuilder;
        if (!TextUtils.isEmpty(ai_code))
            queryBuilder = queryBuilder().where(GPTMessageBeanDao.Properties.Type.eq(type),GPTMessageBeanDao.Properties.Ai_code.eq(ai_code),
                    GPTMessageBeanDao.Properties.Account_id.eq(account_id));
        else
            queryBuilder = queryBuilder().where(GPTMessageBeanDao.Properties.Type.eq(type),GPTMessageBeanDao.Properties.Account_id.eq(account_id));
        // Strictly below message_id, so the row at message_id itself is excluded, unlike
        // queryMessages, which uses ge.
        if(message_id!=null)
            queryBuilder.where(GPTMessageBeanDao.Properties.Id.lt(message_id), GPTMessageBeanDao.Properties.Message.isNotNull());
        // Takes the newest maxCount rows by descending id, then reverses them into ascending
        // order. With text ids 1 to 10, message_id 8 and maxCount 3, the query yields 7, 6, 5 and
        // the method returns 5, 6, 7.
        List<GPTMessageBean> list = queryBuilder
                .orderDesc(GPTMessageBeanDao.Properties.Id)
                .limit(maxCount)
                .list();
        if (list != null && !list.isEmpty()) {
            Collections.reverse(list);
        }
        return list;
    }

}
