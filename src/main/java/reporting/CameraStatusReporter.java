package reporting;

import logging.Logger;

/**
 * Records the camera's failures in the app log, under one tag, for the camera status reports.
 */
public final class CameraStatusReporter {
    public static final class LoggerHolder {
        public static final CameraStatusReporter INSTANCE = new CameraStatusReporter();
    }

    /** A probe of the device's cameras failed. */
    public void reportError() {
        Logger.INSTANCE.e("CameraStatusReporter", "camera probe failed", (Throwable) null);
    }
}
