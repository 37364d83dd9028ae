package com.lanrelin.app.common.util;

import java.util.regex.Pattern;

public final class StringUtils {
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");

    /** null or "" counts as empty. */
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isPhone(String s) {
        return s != null && PHONE.matcher(s).matches();
    }

    /** Hides the middle four digits of a mobile number: 13812345678 gives 138****5678. */
    public static String formatPhone(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
