// Plain stand-in for an ad SDK's preference helper: collects edits to AdConfig2's
// SharedPreferences ("ibkad_config", from the context AdConfig2.init keeps) until apply or commit.
// Before AdConfig2.init there is no context: reads give the default and edits are dropped.
package com.fenneLin.prefs;

import android.content.SharedPreferences;

import com.fenneLin.ads.AdConfig2;

public class SpHelper {
    private static SharedPreferences.Editor editor;

    private static SharedPreferences.Editor editor() {
        if (editor == null) {
            SharedPreferences prefs = AdConfig2.getPrefs();
            if (prefs != null) {
                editor = prefs.edit();
            }
        }
        return editor;
    }

    public static synchronized String getString(String key, String defValue) {
        SharedPreferences prefs = AdConfig2.getPrefs();
        return prefs == null ? defValue : prefs.getString(key, defValue);
    }

    public static synchronized long getLong(String key, long defValue) {
        SharedPreferences prefs = AdConfig2.getPrefs();
        return prefs == null ? defValue : prefs.getLong(key, defValue);
    }

    public static synchronized void putString(String key, String value) {
        if (editor() != null) {
            editor.putString(key, value);
        }
    }

    public static synchronized void putLong(String key, long value) {
        if (editor() != null) {
            editor.putLong(key, value);
        }
    }

    /**
     * Removes every stored value. As with SharedPreferences.Editor.clear, values put in the same
     * batch are kept.
     */
    public static synchronized void remove() {
        if (editor() != null) {
            editor.clear();
        }
    }

    public static synchronized void apply() {
        if (editor != null) {
            editor.apply();
            editor = null;
        }
    }

    public static synchronized void commit() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }
}
