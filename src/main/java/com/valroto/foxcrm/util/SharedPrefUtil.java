/*
 * Thin static wrappers over named SharedPreferences files opened in MODE_PRIVATE, one string or
 * int per call. Missing keys yield fixed defaults: "not_found" for strings and 0 for ints.
 */
package com.valroto.foxcrm.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefUtil {
    /**
     * Each call opens the preference file by name, so prefName selects the file and key selects
     * the entry inside it.
     */
    public static void set(Context ctx, String prefName, String key, String value) {
        SharedPreferences preferences = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    /**
     * Returns "not_found" when the key is absent, so callers must test for that string rather than
     * null.
     */
    public static String getString(Context ctx, String prefName, String key) {
        SharedPreferences preferences = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preferences.getString(key, "not_found");

    }

    /**
     * Returns 0 when the key is absent, so a stored 0 and a missing key look the same.
     */
    public static int getInt(Context ctx, String prefName, String key) {
        SharedPreferences preferences = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        return preferences.getInt(key, 0);
    }

}
