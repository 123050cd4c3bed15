/*
 * Under stateLock, moves LooperMonitor from state MAX_VALUE or 1 to -2 and sets stateChanged;
 * other states stay unchanged.
 */
package app.belvaren;

public final class PauseTask implements Runnable {

    @Override
    public final void run() {
        Object obj = LooperMonitor.stateLock;
        synchronized (obj) {
            if (LooperMonitor.state == Integer.MAX_VALUE || LooperMonitor.state == 1) {
                LooperMonitor.state = -2;
                LooperMonitor.stateChanged = true;
            }
        }
    }
}
