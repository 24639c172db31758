/*
 * Declares paired accessors for four string fields of a login result, with each getter matched by
 * a setter that takes the new value.
 */
package io.realm;

/**
 * This is implemented in the generated subclass.
 */
public interface LoginResultRealmProxyInterface{
     String realmGet$authTicket();
     void realmSet$authTicket(String value);
     String realmGet$authUserId();
     void realmSet$authUserId(String value);
     String realmGet$checkStatus();
     void realmSet$checkStatus(String value);
     String realmGet$timestamp();
     void realmSet$timestamp(String value);
}
