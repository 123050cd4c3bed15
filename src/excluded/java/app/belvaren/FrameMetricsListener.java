/*
 * Handles each frame-metrics callback for one page by copying the metrics and queuing a task on
 * the monitor's executor. When that task runs and the firstDraw metric is zero, it passes the page
 * name and the copy to every block listener registered on the monitor. The callback thread
 * therefore only copies and enqueues.
 */
package app.belvaren;

import android.view.FrameMetrics;
import android.view.Window;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedTransferQueue;

import executor.TaskExecutor;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {

    public final WindowMonitor monitor;
    public final String pageName;

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCountSinceLastInvocation) {
        WindowMonitor m = this.monitor;
        m.getClass();

        // The platform may reuse the FrameMetrics instance after this callback returns, so the
        // task reads from a copy made now.
        FrameMetrics copy = new FrameMetrics(frameMetrics);

        TaskExecutor d = m.executor;

        Runnable task = new Runnable() {
            @Override
            public final void run() {
                long firstDraw = copy.getMetric(9);
                if (firstDraw == 0L) {
                    WindowMonitor m1 = FrameMetricsListener.this.monitor;

                    if (WindowMonitor.tracker != null) {
                        m1.getClass();
                    }

                    CopyOnWriteArrayList<com.bytedance.apm.block.a_2> listeners = (CopyOnWriteArrayList<com.bytedance.apm.block.a_2>) (CopyOnWriteArrayList) FrameMetricsListener.this.monitor.blockListeners;

                    // CopyOnWriteArrayList iterates a snapshot, so listeners added or removed
                    // meanwhile cause no ConcurrentModificationException.
                    for (com.bytedance.apm.block.a_2 o : listeners) {
                        o.e(FrameMetricsListener.this.pageName, copy);
                    }
                }
            }
        };

        LinkedTransferQueue<Runnable> queue = (LinkedTransferQueue<Runnable>) d.queue;
        // LinkedTransferQueue is unbounded, so offer neither blocks nor rejects the task.
        queue.offer(task);
    }

    public FrameMetricsListener(WindowMonitor monitor, String pageName) {
        this.monitor = monitor;
        this.pageName = pageName;
    }
}
