// Stand-in for the device registration SDK (outside SDK, not served by any registry): switches the
// child (track-forbidden) mode, which resets the device id. No registration server answers, so a
// reset never completes and the callback hears onTimeout.
package deviceid;

public final class ChildModeManager {
    private volatile boolean childMode;

    public void setChildMode(boolean childMode, long timeoutMillis, DeviceIdResetCallback callback) {
        this.childMode = childMode;
        if (callback != null) {
            callback.onTimeout();
        }
    }

    public void setChildModeBeforeInit(boolean childMode) {
        this.childMode = childMode;
    }
}
