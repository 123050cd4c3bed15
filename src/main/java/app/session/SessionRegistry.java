/*
 * Keeps sessions in a concurrent map keyed by string, and has a static slot for one registry
 * instance.
 */
package app.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SessionRegistry {
    public static SessionRegistry instance;
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
}
