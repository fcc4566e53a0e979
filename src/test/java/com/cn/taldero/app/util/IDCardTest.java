package com.cn.taldero.app.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IDCardTest {

    @Test
    public void acceptsOnlyRealDateAndRightCheckCharacter() {
        assertTrue(IDCard.IDCardValidate("11010519491231002X"));
        assertTrue(IDCard.IDCardValidate("11010519491231002x"));
        // Same first 17 digits, another check character.
        assertFalse(IDCard.IDCardValidate("110105194912310021"));
        // Right check characters, but 1949-02-30 and 2099-12-31 are no birth dates.
        assertFalse(IDCard.IDCardValidate("110105194902300020"));
        assertFalse(IDCard.IDCardValidate("110105209912310029"));
        // Too short.
        assertFalse(IDCard.IDCardValidate("11010519491231002"));
    }
}
