package app.database;

import java.util.Date;

/**
 * Converts between Date and the epoch milliseconds the personal database stores in its date
 * columns; null stays null both ways.
 */
public final class DateConverter {
    public Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    public Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }
}
