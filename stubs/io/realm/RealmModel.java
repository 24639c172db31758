// Stands in for Realm's RealmModel (io.realm): marks a class that Realm stores.
package io.realm;

public interface RealmModel {
}
