// Stand-in for the device registration SDK (outside SDK, not served by any registry): told how a
// device id reset ended.
package deviceid;

public interface DeviceIdResetCallback {
    void onSuccess();

    void onTimeout();
}
