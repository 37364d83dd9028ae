/*
 * Static form checks: an empty test, and an ID check that runs format, then birth date, then
 * checksum, returning false at the first failure.
 */
package com.lanrelin.app.jiangtan.museum.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Input checks of the add-visitor form: 18-character resident ID numbers (17 digits, a birth date
 * yyyyMMdd at 7-14, and the ISO 7064 MOD 11-2 check character 0-9 or X).
 */
public final class InputValidator {
    /**
     * Weight of each of the first 17 digits, equal to 2^(17-i) mod 11 at position i.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by sum % 11: remainder 0 expects '1', remainder 2 expects 'X'.
     */
    private static final String CHECK_CHARS = "10X98765432";

    private InputValidator() {
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }

    public static boolean isValidIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects month 13 or day 32 instead of rolling them over.
        format.setLenient(false);
        try {
            Date birth = format.parse(id.substring(6, 14));
            // A birth date later than now fails.
            if (birth.after(new Date())) {
                return false;
            }
        } catch (ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        // Upper-casing the last character accepts a lower-case x.
        return CHECK_CHARS.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }
}
