/*
 * Keeps registration-wide state in static fields, most of them volatile: load and registration
 * flags, the device id, a tracker switch, a retry count, the context and a delegate. The
 * constructor calls delegate.init with the static context, so context should be assigned before
 * any instance is built. Any Throwable from init is printed and swallowed, and construction still
 * completes. getAppId asks the delegate and does not read the static appId field.
 */
package app.device2;

import android.content.Context;

/** 设备注册管理，持有注册相关的全局状态 */
public final class DeviceRegisterManager {

    /**
     * Callbacks for local load completion, remote config updates and changes to the device or
     * install id.
     */
    public static interface DeviceRegistrationListener {
        void onDidLoadLocally(boolean registered);

        void onRemoteConfigUpdate(boolean bdtrackerSwitch, boolean registered);

        void onDeviceRegistrationInfoChanged(String deviceId, String installId);
    }

    public static volatile DeviceRegisterManager instance;

    public DeviceRegisterManager(boolean install, boolean update){
        try {
            delegate.init(context, install);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static volatile boolean loaded = false;
    public static volatile boolean localLoadDone = false;
    public volatile static String deviceId = "";

    public static final AccountLoginEventBuilder deviceCache = new AccountLoginEventBuilder();
    public volatile static int bdtrackerSwitch = -1;
    public static volatile boolean registered = false;
    public static volatile boolean registering = false;

    public static volatile BaseQueryActionHandler registrationInfo;
    /**
     * bdtrackerSwitch is -1 until it is set. A negative value logs a warning and counts as
     * disabled, so only a positive value returns true: -1 warns and gives false, 0 gives false,
     * and 1 gives true.
     */
    public static boolean isBdtrackerEnabled() {
        if (bdtrackerSwitch < 0) {
            app.logging.AccountConfigSnapshot.warn("DeviceRegisterManager SwitchToBdtracker has not been set!", null);
        }
        return bdtrackerSwitch > 0;
    }


    public static int appId = -1;
    public static int getAppId(){
        return delegate.getAppId();
    }

    public static volatile int retryCount = 0;
    public static Context context;
    public static final VoicePermissionRequester listenerLock = new VoicePermissionRequester();
    /**
     * delegate starts as the same object as listenerLock, and both names refer to that one
     * instance until delegate is reassigned.
     */
    public static ChatInputResourceResolver delegate = listenerLock;
    /** Set once the registration SDK has started. */
    public static volatile boolean initialized;
    /** The registration SDK's child-mode switch, which resets the device id. */
    public static final deviceid.ChildModeManager appLog = new deviceid.ChildModeManager();
}
