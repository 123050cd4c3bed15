package app.prefs;

/**
 * Names of the app's preference files.
 */
public final class PrefsConstants {
    private PrefsConstants() {
    }

    /** The device registration's own store (app.device2.DeviceStore). */
    public static final String prefsName = "device_register_store";
}
