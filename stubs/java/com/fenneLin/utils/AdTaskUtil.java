// Plain stand-in for an ad SDK's background ad task: there are no ads to fetch, so it does nothing.
package com.fenneLin.utils;

public class AdTaskUtil {

    public static void start() {
    }
}
