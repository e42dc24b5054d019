/*
 * Reads and writes strings in the private SharedPreferences file named haisitang. getString
 * returns an empty string for a missing key. putString saves with apply, so later reads in the
 * process see the value at once.
 */
package com.example.administrator.haisitangcom.model;

import android.content.Context;

/**
 * 本地缓存（SharedPreferences）
 */
public class CacheUtils {
    private static final String NAME = "haisitang";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
