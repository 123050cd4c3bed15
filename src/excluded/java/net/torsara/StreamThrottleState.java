/*
 * Groups per-stream throttle state: two bounded record windows, a retry count against a limit of
 * three, volatile enabled and running flags, and the listener given to the constructor.
 */
package net.torsara;

import download.handler.ThrottleListener;

public final class StreamThrottleState {

    public static final String TAG = StreamThrottleState.class.getSimpleName();
    public final BoundedQueue bytesWindow = new BoundedQueue();
    public final BoundedQueue timeWindow = new BoundedQueue();
    public volatile int retryCount = 0;
    public volatile int maxRetries = 3;
    public volatile boolean enabled = true;
    public volatile boolean running = false;
    public volatile StreamListener listener = null;

    public StreamThrottleState(ThrottleListener callback) {
        this.listener = callback;
    }

}
