/*
 * Collects Releasable objects in a set, and releaseRunnable releases them all in one pass. That
 * pass must run on the main thread, and the handler is bound to the main looper, so a runnable
 * posted through it runs there.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

import util.Checks;

public final class ReleaseScheduler {
    public static ReleaseScheduler instance;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable releaseRunnable = new Runnable() {
        @Override
        public void run() {
            // Checks.checkState fails off the main thread before anything is released.
            assertMainThread();
            Iterator<Releasable> it = releasables.iterator();
            while (it.hasNext()) {
                it.next().release();
            }
            // Clearing after the loop means each object is released once per pass. release must
            // not change the set during the loop, or the HashSet iterator throws
            // ConcurrentModificationException.
            releasables.clear();
            ReleaseScheduler current = instance;
        }
    };
    public final Set<Releasable> releasables = new HashSet<>();

    static {
        new Random().nextFloat();
    }

    public interface Releasable {
        void release();
    }

    public static void assertMainThread() {
        Checks.checkState(Looper.getMainLooper().getThread() == Thread.currentThread());
    }
}
