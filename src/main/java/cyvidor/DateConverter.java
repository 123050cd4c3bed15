/*
 * Converts a Date to epoch milliseconds and back, mapping null to null in both directions, so
 * absent values pass through unchanged.
 */
package cyvidor;

import java.util.Date;

public final class DateConverter {
    public final Long dateToTimestamp(Date value) {
        if (value != null) {
            return Long.valueOf(value.getTime());
        }
        return null;
    }

    public final Date timestampToDate(Long value) {
        if (value != null) {
            return new Date(value.longValue());
        }
        return null;
    }
}
