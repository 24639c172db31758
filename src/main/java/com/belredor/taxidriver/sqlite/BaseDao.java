/*
 * Generic ORMLite data access: a subclass fixes the entity type as BaseDao's type argument, the
 * field initializer reads that argument by reflection, and the constructor fetches the matching
 * Dao from DatabaseHelper's shared helper. Each query or write method builds an ORMLite statement
 * on that Dao, catches SQLException, prints it and then returns null, -1 or nothing, so callers
 * see a failure only through those values.
 */
package com.belredor.taxidriver.sqlite;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.List;

public class BaseDao<T> implements IBaseDao<T> {

    /**
     * Field initializers run before the constructor body, so the Dao lookup already has the entity
     * class. getClass() is the runtime subclass: for ApiMapsMaprecordSqlModelDao this yields
     * ApiMapsMaprecordSqlModel, while a plain new BaseDao<X>() yields Object.class.
     */
    public Class<T> classz = GenericsUtils.getSuperClassGenricType(getClass());
    /**
     * The cast in the constructor is unchecked; nothing here verifies that the entity's id type is
     * Integer.
     */
    public Dao<T, Integer> baseDao;

    public BaseDao() {
        try {
            // If getDao throws, construction fails with an IllegalStateException.
            baseDao = (Dao<T, Integer>) DatabaseHelper.getHelper().getDao(classz);
        } catch (SQLException e) {
            throw new IllegalStateException(e);
        }

    }

    @Override
    public List<T> GetList(String key, String value) {
        List<T> mlist = null;
        try {
            // Returns the rows whose column key equals value: an empty list when none match, and
            // null only when the query throws.
            mlist = baseDao.queryBuilder().where().eq(key, value).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mlist;
    }

    public List<T> GetList(String key, String value, String key2, int value2) {
        List<T> mlist = null;
        try {
            // Both conditions must hold, and value2 is compared as an int.
            mlist = baseDao.queryBuilder().where().eq(key, value).and().eq(key2, value2).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mlist;
    }


    @Override
    public T GetModel(String key, String value) {
        T mlist = null;
        try {
            // Returns the first matching row, or null both when none match and when the query
            // fails, so the two cases look the same to the caller.
            mlist = baseDao.queryBuilder().where().eq(key, value).queryForFirst();
            return mlist;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mlist;
    }

    public T GetModel(String key, String value, String key2, String value2) {
        T mlist = null;
        try {
            mlist = baseDao.queryBuilder().where().eq(key, value).and().eq(key2, value2).queryForFirst();
            return mlist;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mlist;
    }

    @Override
    public List<T> GetAll() {
        List<T> mlist = null;
        try {
            mlist = baseDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return mlist;
    }

    @Override
    public void Delete(String key, String value) {

        try {
            DeleteBuilder<T, Integer> deleteBuilder = baseDao.deleteBuilder();
            deleteBuilder.where().eq(key, value);

            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void Delete() {

        try {
            DeleteBuilder<T, Integer> deleteBuilder = baseDao.deleteBuilder();
            // With no where clause, every row of the entity's table is deleted.
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int Update(T model) {


        // -1 marks a failed update. Otherwise this is the number of rows ORMLite updated, matched
        // by the model's id, so 0 means no row had that id.
        int count = -1;
        try {
            count = baseDao.update(model);
            return count;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return count;
    }


    //插入一条记录
    @Override
    public void Add(T model) {
        try {
            // create inserts a new row; a failure, such as a duplicate key, is only printed and
            // the caller is not told.
            baseDao.create(model);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public static class GenericsUtils {


        /**
         * 通过反射, 获得Class定义中声明的父类的范型参数的类型, 如用户需要获得第一个范型参数的实际类型class
         * public UserDao extends HibernateDao<User,Long>
         *
         * @param clazz The class to introspect
         * @return the first generic declaration, or Object.class if cannot be determined
         */
        public static Class getSuperClassGenricType(final Class clazz) {
            return getSuperClassGenricType(clazz, 0);
        }

        /**
         * 通过反射, 获得Class定义中声明的父类的范型参数的类型, 如用户需要获得第一个范型参数的实际类型class
         * public AppBeanDao extends HibernateDao<AppBean,Long>
         *
         * @param clazz clazz The class to introspect
         * @param index the Index of the generic ddeclaration,start from 0.
         */
        @SuppressWarnings("unchecked")
        public static Class getSuperClassGenricType(final Class clazz, final int index) throws IndexOutOfBoundsException {
            //返回表示此 Class 所表示的实体（类、接口、基本类型）的直接父类的 Type。
            Type genType = clazz.getGenericSuperclass();

            // A class whose direct superclass takes no type arguments, such as BaseDao created
            // directly, ends here.
            if (!(genType instanceof ParameterizedType)) {
                return Object.class;
            }

            Type[] params = ((ParameterizedType) genType).getActualTypeArguments();

            // For Foo extends Bar<User, Long>, index 0 gives User.class, 1 gives Long.class, and 2
            // or -1 give Object.class.
            if (index >= params.length || index < 0) {
                return Object.class;
            }

            // A type variable or a nested generic argument such as List<User> is not a Class, so
            // it also gives Object.class.
            if (!(params[index] instanceof Class)) {
                return Object.class;
            }
            return (Class) params[index];
        }

    }

}
