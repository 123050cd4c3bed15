/*
 * Loops forever, setting LooperMonitor.tickTime to the milliseconds since startTime about every 5
 * ms. While suspended, or while state is -1 or below, it parks on tickLock instead.
 */
package app.belvaren;

import android.os.SystemClock;

public final class TickLoop implements Runnable {

    @Override
    public final void run() {
        while (true) {
            try {
                if (LooperMonitor.suspended || LooperMonitor.state <= -1) {
                    Object obj = LooperMonitor.tickLock;
                    synchronized (obj) {
                        // Only this wait throws InterruptedException here, so the loop returns
                        // only when interrupted while parked.
                        obj.wait();
                    }
                    continue;
                }

                // For example, 1500 ms after startTime the tick becomes 1500, far below the mask.
                LooperMonitor.tickTime = SystemClock.uptimeMillis() - LooperMonitor.startTime;
                // Keep the tick within 43 bits
                LooperMonitor.tickTime &= 0x7ffffffffffL;

                SystemClock.sleep(5L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
