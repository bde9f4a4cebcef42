/*
 * Implements DaoHelperInterface by forwarding every call to the one AbstractDao that a subclass
 * passes to the constructor. Subclasses fix T and K and supply their concrete DAO. Methods named
 * "All", "Iterable", "Items" or "Keys" use greenDAO's InTx calls, so each batch runs in one
 * transaction and rolls back as a whole. Because most failures are swallowed, callers that must
 * know whether a write happened should use the methods that rethrow.
 */
package com.selrovel.daily.db.utils;

import com.selrovel.daily.db.inter.DaoHelperInterface;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.rx.RxDao;

/**
 * Most methods catch every Exception and only print it. A failure then looks like 0, false, null
 * or an empty list, the same as "nothing found". count, existsByKey, insert, insertIterable,
 * insertOrReplaceAll, update, rawQueryWithList and getDao let exceptions reach the caller.
 */
public abstract class BaseDaoHelper<T, K> implements DaoHelperInterface<T, K> {

    /**
     * Assigned once in the constructor and never replaced.
     */
    private AbstractDao<T, K> dao;

    protected BaseDaoHelper(AbstractDao<T, K> dao) {
        this.dao = dao;
    }


    @Override
    public Query<T> rawQueryWithList(String sql, Collection<Object> args) {
        // The arguments from the collection are bound in iteration order to the "?" placeholders
        // in sql.
        return dao.queryRawCreateListArgs(sql, args);
    }



    /**
     * 列表元素的插入或者更新操作
     */
    @Override
    public void insertOrReplaceAll(T... entities) {
        try {
            // The InTx calls run the whole batch in one transaction. When one entity fails, the
            // batch is rolled back and the error is passed on to the caller, as none of the
            // entities are stored.
            dao.insertOrReplaceInTx(entities);
        } catch (Exception e) {
            e.printStackTrace();
            // This rethrow compiles without a throws clause because the try body can throw only
            // unchecked exceptions, and Java's precise rethrow treats e as unchecked.
            throw e;
        }
    }


    @Override
    public void detachAll() {
        try {
            dao.detachAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 列表元素的更新
     */
    @Override
    public void updateAll(T... entities) {
        try {
            // If one entity fails, the transaction rolls back so none are updated, and the caller
            // still sees a normal return.
            dao.updateInTx(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public T loadByRowId(long rowId) {
        T entity = null;
        try {
            entity = dao.loadByRowId(rowId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }


    @Override
    public void deleteIterable(Iterable<T> entities) {
        try {
            dao.deleteInTx(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void saveAll(T... entities) {
        try {
            // greenDAO's save inserts an entity that has no key and updates one that does; for
            // VideoArticleDurationBean that test is getId() != null.
            dao.saveInTx(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void deleteByKey(K key) {
        try {
            dao.deleteByKey(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 列表元素的插入
     */
    @Override
    public void insertAll(T... entities) {
        try {
            dao.insertInTx(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 根据 Key 拿到对应的对象
     *
     * @param key 用 Long 的类型的 Id 比较多
     * @return 如果存在就返回对应的实体
     */
    @Override
    public T loadByKey(K key) {
        T item = null;
        try {
            // A missing row and a failed load both return null.
            item = dao.load(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }


    /**
     * 数据的更新
     *
     * @param entity 不能为空
     */
    @Override
    public void update(T entity) {
        try {
            dao.update(entity);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }


    /**
     * 插入数据
     *
     * @param entity 实体类不能为空
     * @return 实体插入对应 Key 的值，主键
     */
    @Override
    public long insert(T entity) {
        // Failures reach the caller.
        long key = 0;
        try {
            // The returned value is the SQLite row id; for Long-keyed DAOs, updateKeyAfterInsert
            // also writes it into the entity.
            key = dao.insert(entity);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
        return key;
    }


    /**
     * 返回所有的数量
     */
    @Override
    public long count() {
        // Counts every row in the entity's table.
        return dao.count();
    }


    @Override
    public void saveIterable(Iterable<T> entities) {
        try {
            dao.saveInTx(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void updateIterable(Iterable<T> entities) {
        try {
            dao.updateInTx(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 拿到对应的Dao
     * 记得传参数的时候转变类型
     *
     * @param <D> 需要传入的类型
     * @return 返回的dao
     */
    @SuppressWarnings("unchecked")
    @Override
    public <D extends AbstractDao<T, K>> D getDao() {
        // Because of type erasure, this cast is not checked here; asking for the wrong D fails
        // with a ClassCastException at the caller's assignment.
        return (D) dao;
    }


    @Override
    public void deleteByKeys(K... keys) {
        try {
            dao.deleteByKeyInTx(keys);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void insertIterable(Iterable<T> entities) {
        // With no catch, a failed batch rolls back and the exception reaches the caller.
        dao.insertInTx(entities);
    }


    @Override
    public QueryBuilder<T> queryBuilder() {
        // Callers must handle null, which is returned when the builder cannot be created.
        QueryBuilder<T> builder = null;
        try {
            builder = dao.queryBuilder();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }


    @Override
    public void delete(T entity) {
        try {
            // Even a single delete goes through deleteInTx, so it runs in its own transaction.
            dao.deleteInTx(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean existsByKey(K key) {
        // A null dao or key short-circuits to false without a query; otherwise the whole entity is
        // loaded just to test for its existence, and any exception from load reaches the caller.
        return dao != null && key != null && dao.load(key) != null;
    }


    @Override
    public List<T> rawQuery(String sql, String... args) {
        // The empty list is returned only when queryRaw throws; a successful call replaces it.
        List<T> entities = new ArrayList<>();

        try {
            entities = dao.queryRaw(sql, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entities;
    }


    @Override
    public void insertOrReplaceIterable(Iterable<T> entities, boolean exclusive) {
        try {
            dao.insertOrReplaceInTx(entities, exclusive);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void deleteAllRows() {
        try {
            // Removes every row but leaves the table itself in place.
            dao.deleteAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void insertIterableWithFlag(Iterable<T> entities, boolean exclusive) {
        try {
            dao.insertInTx(entities, exclusive);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void deleteByKeyIterable(Iterable<K> keys) {
        try {
            dao.deleteByKeyInTx(keys);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void insertOrReplaceAllIterable(Iterable<T> entities) {
        try {
            dao.insertOrReplaceInTx(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public Query<T> rawQueryCreate(String sql, Object... initialValues) {
        Query<T> query = null;
        try {
            // Returns null if the query cannot be built, for example from bad SQL.
            query = dao.queryRawCreate(sql, initialValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return query;
    }


    @Override
    public void refresh(T entity) {
        try {
            dao.refresh(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void save(T entity) {
        try {
            dao.save(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean detach(T entity) {
        boolean flag = false;
        try {
            // false covers both an entity that was not attached and a failed call.
            flag = dao.detach(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }


    @Override
    public RxDao<T, K> getRxPlain() {
        RxDao<T, K> rx = null;
        try {
            // greenDAO's rxPlain gives Rx wrappers with no default scheduler, unlike getRx below.
            rx = dao.rxPlain();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rx;
    }


    @Override
    public long insertOrReplace(T entities) {
        long id = 0;
        try {
            // Replaces any row with the same key; returns 0 on failure, which callers cannot tell
            // apart from a real row id.
            id = dao.insertOrReplace(entities);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }


    @Override
    public void deleteItems(T... entity) {
        try {
            dao.deleteInTx(entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public RxDao<T, K> getRx() {
        RxDao<T, K> RXDao = null;
        try {
            RXDao = dao.rx();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return RXDao;
    }


    @Override
    public List<T> loadAll() {
        List<T> entities = new ArrayList<>();
        try {
            // Loads every row into memory at once.
            entities = dao.loadAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entities;
    }


    @Override
    public long insertWithoutSettingPk(T ts) {
        long id = 0;
        try {
            // Unlike insert, this does not write the new row id back into the entity.
            id = dao.insertWithoutSettingPk(ts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }
}
