// Stand-in for the Sliver SDK's entry com.bytedance.sliver.Sliver (outside SDK, not served by any
// registry): the native main-thread sampler. Here a daemon Java thread samples the given thread's
// stack every interval into a ring buffer of the given capacity; dump() hands back what it holds.
package com.bytedance.sliver;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class Sliver {
    public enum Mode { RING }

    private static final Deque<String> SAMPLES = new ArrayDeque<>();
    private static volatile boolean quiet;
    private static Thread sampler;

    private Sliver() {
    }

    /** Always available on the JVM; quiet leaves the sampler's own log out. */
    public static boolean init(boolean quietLog) {
        quiet = quietLog;
        return true;
    }

    public static synchronized void start(Thread target, int intervalMs, int capacity, Mode mode) {
        if (sampler != null || capacity <= 0) {
            return;
        }
        long interval = Math.max(1, intervalMs);
        sampler = new Thread(() -> {
            while (target.isAlive()) {
                StringBuilder stack = new StringBuilder().append(System.currentTimeMillis());
                for (StackTraceElement element : target.getStackTrace()) {
                    stack.append('\n').append(element);
                }
                synchronized (SAMPLES) {
                    if (SAMPLES.size() >= capacity) {
                        SAMPLES.removeFirst();
                    }
                    SAMPLES.addLast(stack.toString());
                }
                try {
                    Thread.sleep(interval);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "sliver-sampler");
        sampler.setDaemon(true);
        sampler.start();
        if (!quiet) {
            System.out.println("Sliver: sampling " + target.getName() + " every " + interval + " ms");
        }
    }

    /** The samples in the ring, oldest first. */
    public static List<String> dump() {
        synchronized (SAMPLES) {
            return new ArrayList<>(SAMPLES);
        }
    }
}
