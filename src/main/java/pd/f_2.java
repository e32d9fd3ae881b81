/*
 * java.util.logging Handler singleton that forwards each published record to e_2.c. It passes the
 * logger name, a level computed by g_2.a, the message and any attached Throwable. close and flush
 * do nothing.
 */
package pd;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class f_2 extends Handler {
    public static final f_2 a = new f_2();

    private f_2() {
    }

    @Override
    public void close() {
    }

    @Override
    public void flush() {
    }

    @Override
    public void publish(LogRecord record) {
        kc.l_2.f(record, "record");
        e_2 log = e_2.c;
        String loggerName = record.getLoggerName();
        kc.l_2.e(loggerName, "record.loggerName");
        int level = g_2.a(record);
        String message = record.getMessage();
        kc.l_2.e(message, "record.message");
        log.a(loggerName, level, message, record.getThrown());
    }
}
