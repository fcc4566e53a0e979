package com.cn.taldero.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts for display.
 */
public class DoubleUtil {

    /**
     * Rounds half up to two decimals and always shows both, e.g. 1.005 gives "1.01" and 3 gives
     * "3.00".
     */
    public static String round(double value) {
        // valueOf goes through the shortest decimal text of the double, so 1.005 stays 1.005
        // instead of its binary approximation 1.00499...
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
