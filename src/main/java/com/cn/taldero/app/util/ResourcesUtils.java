/*
 * Two static pass-throughs to ContextCompat that give a colour int or a Drawable for a resource
 * id; nothing is kept or cached between calls.
 */
package com.cn.taldero.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource lookups that use the context's theme.
 */
public class ResourcesUtils {

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
