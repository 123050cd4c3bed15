package app.heapdump;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

/**
 * Thread factory that names the threads used for heap-dump checks. 创建任务线程
 */
public final class DumpThreadFactory implements ThreadFactory {
    public final String threadName = "MemoryWidget_CheckToDump";

    @Override
    public final Thread newThread(@NonNull Runnable runnable) {
        // Every thread gets the same fixed name, so dump-check threads are easy to find in thread
        // lists.
        return new Thread(runnable, threadName);
    }
}
