/*
 * Runnable that reads the last heap-dump time from the dump manager's preferences and calls
 * onDumpExpired when that dump is over three days old; any exception is only printed.
 */
package app.memory;

import android.content.SharedPreferences;

import com.bytedance.memory.heap.HeapDumpManager;

/**
 * 用于检测HeapDump是否失效（距上次dump超过3天）
 */
public final class HeapDumpCheckTask implements Runnable {

    @Override
    public final void run() {
        try {
            SharedPreferences resources = HeapDumpManager.getInstance().getPreferences();
            long lastTime = resources.getLong("lastDumpTime", 0L);
            // A stored 0 means no dump was recorded and is never treated as expired; 3 * 24 * 3600
            // * 1000L is 259,200,000 ms.
            if(lastTime != 0L && System.currentTimeMillis() - lastTime > 3 * 24 * 3600 * 1000L) {
                HeapDumpManager.getInstance().onDumpExpired();
            }
        } catch(Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
