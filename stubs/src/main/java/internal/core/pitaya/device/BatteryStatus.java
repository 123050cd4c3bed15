// Stand-in for the on-device model SDK's battery state holder (internal.core.pitaya.device.BatteryStatus;
// outside SDK, not served by any registry). The app's BatteryReceiver writes the last battery
// broadcast here; the SDK reads it. -1 means not yet known.
package internal.core.pitaya.device;

public final class BatteryStatus {
    public static volatile float temperature = -1f;
    public static volatile int level = -1;
    public static volatile int scale = -1;
    public static volatile int percent = -1;
    public static volatile int status = -1;
    public static volatile int charging = -1;
    public static volatile int plugged = -1;
    public static volatile int voltage = -1;

    private BatteryStatus() {
    }
}
