/*
 * Static helpers that write and read String, boolean and int values in one private preferences
 * file, named by Constants.SHARED_PREF_NAME. Writes use commit, so each setter blocks until the
 * value is saved to disk. Only the String setter tolerates a null context, in which case it does
 * nothing. Every other method calls the context directly and so needs it to be non-null.
 */
package com.zalrara.jc.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {

    public static void setStringSharedPrefs(Context cxt, String key, String value) {
        if (cxt != null) {
            SharedPreferences sharedPreferences =
                    cxt.getSharedPreferences(Constants.SHARED_PREF_NAME,
                            Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.commit();
        }
    }

    public static void setBooleanSharedPrefs(Context cxt, String key, boolean value) {
        SharedPreferences sharedPreferences =
                cxt.getSharedPreferences(Constants.SHARED_PREF_NAME,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setIntSharedPrefs(Context cxt, String key, int value) {
        SharedPreferences sharedPreferences =
                cxt.getSharedPreferences(Constants.SHARED_PREF_NAME,
                        Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }


    public static String getStringPrefs(Context cxt, String key) {
        SharedPreferences sharedPreferences =
                cxt.getSharedPreferences(Constants.SHARED_PREF_NAME,
                        Context.MODE_PRIVATE);
        sharedPreferences.edit();
        // A missing key returns the empty string rather than null.
        return sharedPreferences.getString(key, "");
    }

    /**
     * The caller's default d is returned when the key is absent; for example, getBooleanPrefs(cxt,
     * PREFS_IS_FIRST_USE, true) gives true before anything is stored.
     */
    public static boolean getBooleanPrefs(Context cxt, String key, boolean d) {
        SharedPreferences sharedPreferences =
                cxt.getSharedPreferences(Constants.SHARED_PREF_NAME,
                        Context.MODE_PRIVATE);
        sharedPreferences.edit();
        return sharedPreferences.getBoolean(key, d);
    }

    /**
     * Reading a key that was stored with a different type, such as a String, makes
     * SharedPreferences throw ClassCastException.
     */
    public static int getIntPrefs(Context cxt, String key, int d) {
        SharedPreferences sharedPreferences =
                cxt.getSharedPreferences(Constants.SHARED_PREF_NAME,
                        Context.MODE_PRIVATE);
        sharedPreferences.edit();
        return sharedPreferences.getInt(key, d);
    }
}
