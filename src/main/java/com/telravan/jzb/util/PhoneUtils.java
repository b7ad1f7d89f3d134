package com.telravan.jzb.util;

import java.util.regex.Pattern;

/**
 * Phone number checks.
 */
public class PhoneUtils {

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /**
     * True for a mainland China mobile number: 11 digits starting with 1, nothing else around.
     */
    public static boolean isValidPhone(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
