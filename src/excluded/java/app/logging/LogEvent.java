/*
 * Read-only view of one recorded log event, implemented by MutableLogEvent.
 */
package app.logging;

import org.slf4j.event.Level;

public interface LogEvent {
    Object[] getArguments();

    Level getLevel();

    String getLoggerName();

    String getMessage();

    long getTimestamp();

    Throwable getThrowable();
}
