package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the push SDK's date formatting for logs (the code also calls it DateUtil):
 * ISO-8601 in UTC, "null" for no date.
 */
public final class FormatUtil {

    private FormatUtil() {
    }

    public static String format(Date date) {
        if (date == null) {
            return "null";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
