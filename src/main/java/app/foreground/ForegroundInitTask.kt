/*
 * Finishes foreground setup on the executor given to ForegroundMonitor.initialize. It seeds and
 * writes the shared state file the first time, marks the monitor initialized, then runs and
 * removes every queued InitCallback.
 */
package app.foreground

import android.app.Application

class ForegroundInitTask(val application: Application) : Runnable {

    override fun run() {
        val foreground = ForegroundMonitor.foreground
        // The application field doubles as a guard, so the file is opened and written only on the
        // first run.
        if (ForegroundStateFile.application == null) {
            ForegroundStateFile.foreground = foreground
            ForegroundStateFile.application = application
            ForegroundStateFile.openStateFile()
            ForegroundStateFile.writeState(ForegroundStateFile.foreground)
        }
        ForegroundMonitor.initialized.set(true)
        // Each callback is removed as it is delivered, so each registered callback fires once per run.
        while (ForegroundMonitor.initCallbacks.isNotEmpty()) {
            for (task in ForegroundMonitor.initCallbacks) {
                if (ForegroundMonitor.initCallbacks.remove(task)) {
                    task.onReady()
                }
            }
        }
    }
}
