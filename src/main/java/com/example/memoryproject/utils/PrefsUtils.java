/*
 * Static helpers over the private SharedPreferences file named "config". The getters and writers
 * cache one SharedPreferences in a static field, created from whichever context is passed first.
 * hasKey looks the file up again on every call. The public short-named methods delegate to these.
 * Writes use apply, so new values are visible in memory at once while the disk write finishes
 * later.
 */
package com.example.memoryproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {

    /**
     * Holds the instance across calls; Android returns the same object for one file name within a
     * process, so caching it does not split state.
     */
    private static SharedPreferences prefs;

    public static boolean hasKey(Context context, String key) {
        SharedPreferences pre = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return pre.contains(key);
    }

    /**
     * Returns -1 when the key is absent, so a stored -1 looks the same as missing; use hasKey to
     * tell them apart.
     */
    public static int getInt(Context context, String key) {
        if (null == prefs) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        int value;
        value = prefs.getInt(key, -1);
        return value;
    }

    public static String getString(Context context, String key) {
        if (null == prefs) {
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        String value;
        // Returns null when the key is absent.
        value = prefs.getString(key, null);
        return value;
    }

    public static void remove2(Context context, String key) {
        if (null==prefs){
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        // apply returns without waiting for the disk write.
        prefs.edit().remove(key).apply();
    }

    public static void putInt2(Context context,String key,int val) {
        if (null==prefs){
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        prefs.edit().putInt(key, val).apply();
    }

    public static void putString2(Context context,String key, String val) {
        if (null==prefs){
            prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        prefs.edit().putString(key,val).apply();
    }

    public static boolean contains(Context context, String key) {
        return hasKey(context, key);
    }

    /**
     * Despite the general name, this stores only int values.
     */
    public static void putValue(Context context, String key, int val) {
        putInt2(context, key, val);
    }

    public static void putString(Context context, String key, String val) {
        putString2(context, key, val);
    }

    public static void remove(Context context, String key) {
        remove2(context, key);
    }
}
