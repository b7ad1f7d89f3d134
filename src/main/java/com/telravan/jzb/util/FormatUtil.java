package com.telravan.jzb.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for prices, amounts and scores. Both methods round half up.
 */
public class FormatUtil {

    /**
     * Plain text with exactly {@code scale} decimals and no grouping, e.g. (1234.5, 2) gives
     * "1234.50", so the text parses back with Double.parseDouble.
     */
    public static String formatDecimal(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * The value rounded to {@code scale} decimals, e.g. (2.345, 2) gives 2.35.
     */
    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
