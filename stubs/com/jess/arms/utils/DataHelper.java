// Stand-in for MVPArms (com.jess.arms) DataHelper: values in SharedPreferences, objects serialized to files.
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public final class DataHelper {
    private static final String SP_NAME = "config";
    private static final String DEVICE_DIR = "device_data";

    private DataHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void SetStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /** null when nothing is stored under the key. */
    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void SetIntergerSF(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /** -1 when nothing is stored under the key. */
    public static int getIntergerSF(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    private static File deviceFile(Context context, String key) {
        File dir = new File(context.getFilesDir(), DEVICE_DIR);
        dir.mkdirs();
        return new File(dir, key);
    }

    /** Writes the (Serializable) object under the key; null removes it. */
    public static void saveDeviceData(Context context, String key, Object data) {
        File file = deviceFile(context, key);
        if (data == null) {
            file.delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(data);
        } catch (Exception e) {
            Log.w("DataHelper", "cannot save " + key, e);
            file.delete();
        }
    }

    /** The object stored under the key, or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getDeviceData(Context context, String key) {
        File file = deviceFile(context, key);
        if (!file.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (T) in.readObject();
        } catch (Exception e) {
            Log.w("DataHelper", "cannot read " + key, e);
            return null;
        }
    }
}
