/*
 * Records log calls as events instead of writing them out. Each debug, info, warn or error call
 * builds a MutableLogEvent stamped with the current time, the level, the source logger and its
 * name. The event is then appended to the queue passed to the constructor, and whoever holds that
 * queue reads the events.
 */
package app.logging;

import java.util.Queue;

import logapi.NamedLogger;
import org.slf4j.event.Level;
import org.slf4j.helpers.d_2;

public final class EventLogger implements NamedLogger {
    public final Queue<MutableLogEvent> events;
    public final d_2 source;
    public final String name;

    public EventLogger(d_2 logger, Queue<MutableLogEvent> queue) {
        source = logger;
        // The name is read once from the source logger's field a, so later changes to that field
        // do not show in getName or in new events.
        name = logger.a;
        events = queue;
    }

    public final void log(Level path, String message) {
        MutableLogEvent event = new MutableLogEvent();
        event.timestamp = System.currentTimeMillis();
        event.level = path;
        event.source = source;
        event.loggerName = name;
        // Marker, arguments and throwable are always null, so every event carries only the plain
        // message.
        event.marker = null;
        event.message = message;
        Thread.currentThread().getName();
        event.arguments = null;
        event.throwable = null;
        // Queue.add throws if a capacity-bounded queue is full, so the queue's capacity limits how
        // many events can be held.
        events.add(event);
    }

    @Override
    public void debug(String msg) {
        log(Level.DEBUG, msg);
    }

    @Override
    public void error(String msg) {
        log(Level.ERROR, msg);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void info(String msg) {
        log(Level.INFO, msg);
    }

    @Override
    public void warn(String msg) {
        log(Level.WARN, msg);
    }
}
