/*
 * Declares a generic helper contract over a greenDAO AbstractDao for entity type T and key type K.
 * It covers single and batch insert, insert-or-replace, update, save and delete, loading by key,
 * row id or in full, raw SQL queries, detaching from the identity scope, and access to the Rx and
 * query-builder APIs. Most batch operations come in both varargs and Iterable forms.
 */
package com.selrovel.daily.db.inter;

import java.util.Collection;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.rx.RxDao;

public interface DaoHelperInterface<T, K> {
    Query<T> rawQueryWithList(String sql, Collection<Object> args);

    void insertOrReplaceAll(T... entities);

    void detachAll();

    void updateAll(T... entities);

    /**
     * Looks up by the SQLite row id, which is separate from K unless the key column is the row id.
     */
    T loadByRowId(long rowId);

    void deleteIterable(Iterable<T> entities);

    void saveAll(T... entities);

    void deleteByKey(K key);

    void insertAll(T... entities);

    T loadByKey(K key);

    void update(T entity);

    long insert(T entity);

    long count();

    void saveIterable(Iterable<T> entities);

    void updateIterable(Iterable<T> entities);

    <D extends AbstractDao<T, K>> D getDao();

    void deleteByKeys(K... keys);

    void insertIterable(Iterable<T> entities);

    QueryBuilder<T> queryBuilder();

    void delete(T entity);

    boolean existsByKey(K key);

    List<T> rawQuery(String sql, String... args);

    /**
     * The boolean is passed straight through as the second argument of the matching greenDAO batch
     * call.
     */
    void insertOrReplaceIterable(Iterable<T> entities, boolean exclusive);

    void deleteAllRows();

    void insertIterableWithFlag(Iterable<T> entities, boolean exclusive);

    void deleteByKeyIterable(Iterable<K> keys);

    void insertOrReplaceAllIterable(Iterable<T> entities);

    Query<T> rawQueryCreate(String sql, Object... initialValues);

    void refresh(T entity);

    void save(T entity);

    boolean detach(T entity);

    RxDao<T, K> getRxPlain();

    long insertOrReplace(T entity);

    void deleteItems(T... entities);

    RxDao<T, K> getRx();

    List<T> loadAll();

    long insertWithoutSettingPk(T entity);
}
