/*
 * Under stateLock, moves LooperMonitor from state MAX_VALUE or -4 to -3, sets stateChanged and
 * stores a new StopTask as pendingTask.
 */
package app.belvaren;

public final class StartTask implements Runnable {

    @Override
    public final void run() {
        Object obj = LooperMonitor.stateLock;
        synchronized (obj) {
            if (LooperMonitor.state == Integer.MAX_VALUE || LooperMonitor.state == -4) {
                LooperMonitor.state = -3;
                LooperMonitor.stateChanged = true;

                LooperMonitor.pendingTask = new StopTask();
            }
        }
    }
}
