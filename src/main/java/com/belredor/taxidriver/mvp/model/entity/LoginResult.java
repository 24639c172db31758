/*
 * Holds the login session values (auth ticket, timestamp, user id and check status) as a Realm
 * model that is also Serializable. Every accessor goes through realmGet$/realmSet$ methods, which
 * here just read and write the fields, so a Realm proxy can redirect them. The ticket and user id
 * setters skip null and copy the value into Config.sp. The user id getter falls back to Config.sp,
 * keeping the object and the shared settings in step.
 */
package com.belredor.taxidriver.mvp.model.entity;

import com.belredor.taxidriver.app.Config;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.LoginResultRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

@RealmClass
public class LoginResult implements Serializable, RealmModel,
        LoginResultRealmProxyInterface {
    String authTicket;
    private static final long serialVersionUID = 5968031403235335120L;

    String timestamp;
    /**
     * As the Realm primary key, authUserId identifies at most one stored LoginResult per user id.
     */
    @PrimaryKey
   String authUserId;
    String checkStatus;

    public LoginResult() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public LoginResult(String authTicket, String timestamp, String authUserId, String checkStatus) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Setting fields through realmSet$ directly means this constructor stores null values too
        // and never writes Config.sp.
        realmSet$authTicket(authTicket);
        realmSet$timestamp(timestamp);
        realmSet$authUserId(authUserId);
        realmSet$checkStatus(checkStatus);
    }

    public String getAuthTicket() {
        return realmGet$authTicket();
    }

    public void setAuthTicket(String authTicket) {
        if(null!=authTicket){
            realmSet$authTicket(authTicket);
            Config.sp.setAuthTicket(authTicket);
        }
    }

    public String getTimestamp() {
        return realmGet$timestamp();
    }

    public void setTimestamp(String timestamp) {
        realmSet$timestamp(timestamp);
    }

    public String getAuthUserId() {
        // Fall back to the stored user id when none is set
        if(realmGet$authUserId()==null||realmGet$authUserId().isEmpty())
        {
            realmSet$authUserId(Config.sp.getAuthUserId());
        }
        // If Config.sp also has no id, the field becomes "", so this getter never returns null.
        // For example, a null field with a stored id "7" gives "7", and both null gives "". The
        // fallback is written into the field, so calling the getter changes the object.
        if(null==realmGet$authUserId())
        {
            realmSet$authUserId("");
        }
        return realmGet$authUserId();
    }

    public void setAuthUserId(String authUserId) {
        if(null!=authUserId){
            realmSet$authUserId(authUserId);
            Config.sp.setAuthUserId(authUserId);
        }
    }

    public String getCheckStatus() {
        return realmGet$checkStatus();
    }

    public void setCheckStatus(String checkStatus) {
        realmSet$checkStatus(checkStatus);
    }

    @Override
    public String toString() {
        // Reading the raw fields means toString can show null where getAuthUserId would fill in a
        // value.
        return "LoginResult{" +
                "authTicket='" + realmGet$authTicket() + '\'' +
                ", timestamp='" + realmGet$timestamp() + '\'' +
                ", authUserId='" + realmGet$authUserId() + '\'' +
                ", checkStatus='" + realmGet$checkStatus() + '\'' +
                '}';
    }

    @Override
    public String realmGet$authTicket() {
        return authTicket;
    }

    @Override
    public String realmGet$authUserId() {
        return authUserId;
    }

    @Override
    public String realmGet$checkStatus() {
        return checkStatus;
    }

    @Override
    public String realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$authTicket(String authTicket) {
        this.authTicket = authTicket;
    }

    @Override
    public void realmSet$authUserId(String authUserId) {
        this.authUserId = authUserId;
    }

    @Override
    public void realmSet$checkStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    @Override
    public void realmSet$timestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
