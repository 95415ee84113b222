/*
 * Static wrapper around one SharedPreferences file named after the app package, with a single
 * shared editor whose writes commit synchronously. init must run with a non-null context before
 * any read or write; until then saves and removals return false and reads return an empty string.
 */
package com.ixnonia.publiclib.utlis;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharepreferenceUtil {
    private static SharedPreferences mSharedPreferences;
    private static SharedPreferences.Editor mEditor;
    public static String filename = "params";

    public static final String TOTAL_ORDER_COUNT = "TOTAL_ORDER_COUNT";

    /**
     * Only the first call with a non-null context opens the file; later calls keep it.
     */
    public static void init(Context context) {
        if (context != null) {
            if (mSharedPreferences == null) {
                mSharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                mEditor = mSharedPreferences.edit();
            }
        }
    }

    public static boolean clearSharedPreferences() {
        if (null == mEditor)
            return false;
        mEditor.clear().commit();
        return true;
    }


    public static boolean removeKeyValue(String key) {
        if (null == mEditor || TextUtils.isEmpty(key))
            return false;
        mEditor.remove(key).commit();
        return true;
    }


    /**
     * An empty value is rejected, so a stored string cannot be set to empty this way;
     * removeKeyValue clears it instead.
     */
    public static boolean saveString(String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
            return false;
        if (null == mEditor)
            return false;
        mEditor.putString(key, value).commit();
        return true;
    }

    public static String getString(String key) {
        // An empty string stands for both a missing key and an uninitialised store, which is how
        // TakeOrderVoiceModule detects that no count is saved.
        return TextUtils.isEmpty(key) ? "" : mSharedPreferences != null ? mSharedPreferences.getString(key, "") : "";
    }

}
