/*
 * Holds a properties map, a random UUID string as its identifier, and a latch with count one. A
 * thread can wait on the latch until another thread counts it down.
 */
package app.session;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

public final class Session {
    public Batch batch;
    public final Map<String, String> properties;
    public final String sessionId;
    public final CountDownLatch readyLatch;

    public Session(int durationSeconds, String appId, Map properties) {
        this.properties = properties;
        sessionId = UUID.randomUUID().toString();
        readyLatch = new CountDownLatch(1);
    }
}
