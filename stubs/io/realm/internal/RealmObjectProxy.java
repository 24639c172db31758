// Stands in for Realm's RealmObjectProxy (io.realm.internal): implemented by generated proxies; this in-memory Realm makes none.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
