/*
 * Sets the default time zone to Asia/Shanghai around each test, so date formatting and parsing are
 * checked at UTC+8. It also checks that amounts are rounded half-up to two decimals.
 */
package com.cn.taldero.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

/** Dates (DateUtil) and amounts (DoubleUtil) as the screens show them. */
public class FormatTest {
    private TimeZone zone;

    @Before
    public void inChina() {
        // The previous default is kept so that restoreZone can put it back and other tests are
        // unaffected.
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void datesUseTheDeviceTimeZone() {
        // 2020-05-01 01:00 UTC is 09:00 in China.
        assertEquals("2020-05-01", DateUtil.getDateToStrings(1588294800L));
        // getDateToStrings takes seconds and getDateToString takes milliseconds of the same
        // instant.
        assertEquals("2020-05-01 09:00:00", DateUtil.getDateToString(1588294800000L));
        assertEquals(1588294800000L, DateUtil.getStringToDate("2020-05-01 09:00:00"));
        // A string without the time part parses to 0.
        assertEquals(0L, DateUtil.getStringToDate("2020-05-01"));
    }

    @Test
    public void amountsRoundHalfUpToTwoDecimals() {
        // 1.005 is stored as a double slightly below 1.005, yet 1.01 is expected, so the rounding
        // does not act on the raw binary value.
        assertEquals("1.01", DoubleUtil.round(1.005));
        assertEquals("2.34", DoubleUtil.round(2.344));
        assertEquals("3.00", DoubleUtil.round(3));
        assertEquals("1000.00", DoubleUtil.round(1000));
    }
}
