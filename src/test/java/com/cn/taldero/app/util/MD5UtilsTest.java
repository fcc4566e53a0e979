package com.cn.taldero.app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MD5UtilsTest {

    /** The request signature: lowercase hex MD5 of the UTF-8 text, as the server computes it (API.md). */
    @Test
    public void givesLowercaseHexMd5OfUtf8Text() {
        // RFC 1321 test suite.
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Utils.encode(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5Utils.encode("abc"));
        // Leading zero bytes keep their two digits.
        assertEquals("0000000018e6137ac2caab16074784a6", MD5Utils.encode("jk8ssl"));
        // Chinese text is hashed as UTF-8.
        assertEquals("a7bac2239fcdcb3a067903d8077c4a07", MD5Utils.encode("中文"));
    }
}
