// Stands in for Realm (io.realm): an in-memory store for the app's run, keyed by each class's @PrimaryKey field.
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Realm {

    private static final Realm DEFAULT = new Realm();

    private final Map<Class<?>, Map<Object, RealmModel>> tables = new HashMap<>();
    private final Object lock = new Object();

    public static Realm getDefaultInstance() {
        return DEFAULT;
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Runs the transaction's writes; this in-memory store has nothing to roll back. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        transaction.execute(this);
        commitTransaction();
    }

    /** The default instance is shared for the whole run, so closing it keeps its data. */
    public void close() {
    }

    /** Stores the object, replacing the one with the same primary key. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        Object key = primaryKey(object);
        synchronized (lock) {
            Map<Object, RealmModel> table = tables.get(object.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                tables.put(object.getClass(), table);
            }
            table.put(key, object);
        }
        return object;
    }

    /** The stored object of this class with this primary key, or null. */
    public <E extends RealmModel> E find(Class<E> clazz, Object key) {
        synchronized (lock) {
            Map<Object, RealmModel> table = tables.get(clazz);
            return table == null ? null : clazz.cast(table.get(key));
        }
    }

    private static Object primaryKey(RealmModel object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    try {
                        field.setAccessible(true);
                        return field.get(object);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey");
    }
}
