/*
 * Runs ClassPreloader.a once as a task and catches any Throwable, including initializer errors, so
 * a failed warm-up only prints a trace.
 */
package lynx.image2;

import android.os.SystemClock;

public final class WarmupRunnable implements Runnable {

    @Override
    public void run() {
        long startTime = SystemClock.uptimeMillis();
        try {
            new ClassPreloader().a();
            long endTime = SystemClock.uptimeMillis();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
