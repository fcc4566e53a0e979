// Plain stand-in for an ad SDK's string helper.
package com.fenneLin.utils;

public class StringUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Not null and not only whitespace.
     */
    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }
}
