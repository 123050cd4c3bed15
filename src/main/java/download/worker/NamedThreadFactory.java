/*
 * Makes threads named prefix-N, with N counting up from 1 across all threads made by this factory.
 */
package download.worker;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    public final AtomicInteger threadCount = new AtomicInteger();

    public final String namePrefix;

    public final boolean daemon;

    public NamedThreadFactory(String prefix) {
        this.namePrefix = prefix;
        this.daemon = true;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        int threadNumber = this.threadCount.incrementAndGet();
        String name = this.namePrefix + "-" + threadNumber;
        Thread thread = new Thread(runnable, name);
        // When daemon is false, each thread is forced to be non-daemon at normal priority 5. When
        // daemon is true, the thread keeps the daemon flag and priority it inherits from the
        // calling thread.
        if (!this.daemon) {
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != 5) {
                thread.setPriority(5);
            }
        }
        return thread;
    }
}
