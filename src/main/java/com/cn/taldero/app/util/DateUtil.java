package com.cn.taldero.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting in the device's time zone.
 */
public class DateUtil {

    /**
     * Epoch seconds to a date "yyyy-MM-dd", e.g. 0 gives "1970-01-01" in UTC.
     */
    public static String getDateToStrings(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        return sf.format(new Date(time * 1000));
    }

    /**
     * Epoch milliseconds to "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDateToString(long time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sf.format(new Date(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" to epoch milliseconds. Extra spaces before the hour and a one-digit
     * hour are accepted ("2020-05-01   9:00:00"). Text that does not parse gives 0.
     */
    public static long getStringToDate(String time) {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return sf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
