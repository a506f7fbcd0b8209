/*
 * Turns epoch milliseconds into the stored text form and parses that text back into a Date, both
 * with one fixed pattern and the US locale.
 */
package app.dramemex.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes and reads the date stored with each saved recipe.
 */
public final class DateFormatter {
    public static final String STORED_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String format(long millis) {
        return format(new Date(millis), STORED_PATTERN);
    }

    public static String format(Date date, String pattern) {
        // A new formatter is made on each call, because SimpleDateFormat keeps state and is not
        // safe to share between threads.
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static Date parse(String stored) {
        try {
            return new SimpleDateFormat(STORED_PATTERN, Locale.US).parse(stored);
        } catch (ParseException e) {
            // The checked ParseException becomes an unchecked one, so callers need no try block
            // for malformed text.
            throw new IllegalArgumentException(e);
        }
    }
}
