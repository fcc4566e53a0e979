// Plain stand-in for an ad SDK's debug switch: always off.
package com.fenneLin.utils;

public class DebugUtil {

    public static boolean isDebug() {
        return false;
    }
}
