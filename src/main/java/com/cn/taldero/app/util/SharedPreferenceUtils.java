/*
 * Every method opens the same private preferences file through getSp and either writes one key
 * with apply, which returns before the write reaches disk, or reads one key with a fixed default.
 * Lists are stored as a Gson JSON array string under a single key.
 */
package com.cn.taldero.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's settings store, one SharedPreferences file. Reads of a key never written give "",
 * 0 or an empty list.
 */
public class SharedPreferenceUtils {

    private static final String FILE_NAME = "app_config";

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        getSp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getSp(context).getString(key, "");
    }

    public static void putInt(Context context, String key, int value) {
        getSp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key) {
        return getSp(context).getInt(key, 0);
    }

    /**
     * The list is kept as JSON text, so its order is kept.
     */
    public static void putList(Context context, String key, List<String> list) {
        getSp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static List<String> getList(Context context, String key) {
        String json = getSp(context).getString(key, "");
        // An absent key reads as the empty string, which is not JSON. That case returns a new
        // empty list instead of being parsed.
        if (json.equals("")) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds a List of
        // String.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }
}
