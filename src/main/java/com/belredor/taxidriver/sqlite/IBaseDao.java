/*
 * Data-access contract that BaseDao implements: find by one column's value, read all, delete,
 * update, insert.
 */
package com.belredor.taxidriver.sqlite;

import java.util.List;

public interface IBaseDao<T> {

    List<T> GetList(String key, String value);

    T GetModel(String key, String value);

    List<T> GetAll();

    void Delete(String key, String value);

    void Delete();

    int Update(T model);

    void Add(T model);


}
