/*
 * Generic storage contract to save, fetch by integer id, and delete by class.
 */
package com.torvodex.yizhida.db.dao.inter;

public interface IBaseDao<T> {

    void save(T entity);

    T getById(int id, Class<? extends T> clazz);

    void deleteAll(Class<? extends T> clazz);
}
