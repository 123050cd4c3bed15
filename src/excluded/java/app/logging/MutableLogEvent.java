/*
 * Holds one log event in public fields that EventLogger.log sets directly and that the LogEvent
 * getters read back. Marker and source have no getter, so code that sees only a LogEvent cannot
 * reach them.
 */
package app.logging;

import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.d_2;

public final class MutableLogEvent implements LogEvent {
    public Object[] arguments;
    public String message;
    public Level level;
    public String loggerName;
    public Marker marker;
    public d_2 source;
    /**
     * Milliseconds since the epoch, taken from System.currentTimeMillis.
     */
    public long timestamp;
    public Throwable throwable;

    @Override
    public Object[] getArguments() {
        return arguments;
    }

    @Override
    public Level getLevel() {
        return level;
    }

    @Override
    public String getLoggerName() {
        return loggerName;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public Throwable getThrowable() {
        return throwable;
    }
}
