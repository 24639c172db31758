// Stand-in for secure-preference-store (devliving.online.securedpreferencestore): a plain SharedPreferences file, no encryption.
package devliving.online.securedpreferencestore;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;

import javax.crypto.NoSuchPaddingException;

public class SecuredPreferenceStore {
    private static SecuredPreferenceStore sInstance;
    private final SharedPreferences mPrefs;
    private final String mKeyPrefix;

    private SecuredPreferenceStore(Context context, String storeName, String keyPrefix) {
        this.mPrefs = context.getApplicationContext().getSharedPreferences(storeName, Context.MODE_PRIVATE);
        this.mKeyPrefix = keyPrefix == null ? "" : keyPrefix;
    }

    /**
     * This stub ignores bitShiftingKey and recoveryHandler and throws none of the declared
     * exceptions, unlike the library, which uses them for its keystore-backed keys.
     */
    public static synchronized SecuredPreferenceStore getSharedInstance(Context context, String storeName, String keyPrefix,
                                                                        byte[] bitShiftingKey, DefaultRecoveryHandler recoveryHandler)
            throws IOException, CertificateException, NoSuchAlgorithmException, KeyStoreException, UnrecoverableEntryException,
            InvalidAlgorithmParameterException, NoSuchPaddingException, InvalidKeyException, NoSuchProviderException,
            MigrationFailedException {
        if (sInstance == null) sInstance = new SecuredPreferenceStore(context, storeName, keyPrefix);
        return sInstance;
    }

    public String getString(String key, String defValue) {
        return mPrefs.getString(mKeyPrefix + key, defValue);
    }

    public Editor edit() {
        return new Editor(mPrefs.edit());
    }

    public class Editor {
        private final SharedPreferences.Editor mEditor;

        Editor(SharedPreferences.Editor editor) {
            this.mEditor = editor;
        }

        public Editor putString(String key, String value) {
            mEditor.putString(mKeyPrefix + key, value);
            return this;
        }

        public void apply() {
            mEditor.apply();
        }

        public boolean commit() {
            return mEditor.commit();
        }
    }

    public static class MigrationFailedException extends Exception {
    }
}
