/*
 * Bridges Java audio-route events to a native controller identified by a long handle, and forwards
 * routing queries and commands to an AudioRouteDeviceManager that it creates for itself. The
 * manager's devices report headset and SCO changes back through the IAudioRouterCallback methods
 * here. Each of these methods logs the event and passes it, with the stored handle, to the
 * matching native method. A handle of zero marks the controller as released. From then on, events
 * are still logged but no longer forwarded, and release clears the handle before tearing down the
 * manager.
 */
package com.bytedance.bae.router;

import com.bytedance.bae.base.BaeLogging;
import com.bytedance.bae.router.device.AudioRouteDeviceManager;

public class AudioRouteController implements IAudioRouterCallback {

    private static final String TAG = "AudioRouteController";
    /**
     * Created in the constructor and set to null by release; the private delegating methods below
     * use it without a null check, so they must only run before release.
     */
    public AudioRouteDeviceManager mAudioRouteDeviceManager;
    /**
     * Opaque native handle passed back on every native call; zero means there is no native side or
     * the controller has already been released.
     */
    public long mNativeAudioRouteControllerPtr;

    public AudioRouteController(long nativeAudioRouteControllerPtr) {
        mNativeAudioRouteControllerPtr = nativeAudioRouteControllerPtr;
        // Passing this makes the controller the callback for every device the manager creates.
        mAudioRouteDeviceManager = new AudioRouteDeviceManager(this);
    }

    @Override
    public void onError(@RouteCallbackErrorCode int errorCode, String s) {
        if (s != null) {
            BaeLogging.e(TAG, String.format("code: %d, msg: %s", errorCode, s));
        } else {
            BaeLogging.e(TAG, String.format("code: %d", errorCode));
        }
    }

    @Override
    public void onWiredHeadsetOnline() {
        BaeLogging.d(TAG, "onWiredHeadsetOnline, nativePtr: " + mNativeAudioRouteControllerPtr);
        // The zero check keeps events that arrive after release, or with no native handle, from
        // being forwarded; every event method below repeats the same guard.
        if (mNativeAudioRouteControllerPtr != 0) {
            onWiredHeadsetOnline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onWiredHeadsetOffline() {
        BaeLogging.d(TAG, "onWiredHeadsetOffline, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onWiredHeadsetOffline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onUsbHeadsetOnline() {
        BaeLogging.d(TAG, "onUsbHeadsetOnline, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onUsbHeadsetOnline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onUsbHeadsetOffline() {
        BaeLogging.d(TAG, "onUsbHeadsetOffline, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onUsbHeadsetOffline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onBluetoothHeadsetOnline() {
        BaeLogging.d(TAG, "onBluetoothHeadsetOnline, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onBluetoothHeadsetOnline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onBluetoothHeadsetOffline() {
        BaeLogging.d(TAG, "onBluetoothHeadsetOffline, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onBluetoothHeadsetOffline(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onBluetoothScoConnected() {
        BaeLogging.d(TAG, "onBluetoothScoConnected, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onBluetoothScoConnected(mNativeAudioRouteControllerPtr);
        }
    }

    @Override
    public void onBluetoothScoDisconnected() {
        BaeLogging.d(TAG, "onBluetoothScoDisconnected, nativePtr: " + mNativeAudioRouteControllerPtr);
        if (mNativeAudioRouteControllerPtr != 0) {
            onBluetoothScoDisconnected(mNativeAudioRouteControllerPtr);
        }
    }

    private String getCaptureDeviceName() {
        return mAudioRouteDeviceManager.getCaptureDeviceName();
    }

    /**
     * Capture and render names are always equal because the manager derives both from its single
     * current routing.
     */
    private String getRenderDeviceName() {
        return mAudioRouteDeviceManager.getRenderDeviceName();
    }

    private String getSessionInfo() {
        return mAudioRouteDeviceManager.getSessionInfo();
    }

    /**
     * Repeated calls do nothing: the handle is cleared first, so a second call takes the else
     * branch and returns 0 without touching the now-null manager. The first call returns the
     * manager's release result, which is always 0.
     */
    private int release() {
        if (mNativeAudioRouteControllerPtr != 0) {
            mNativeAudioRouteControllerPtr = 0;
            BaeLogging.d(TAG, "release(Java)");
            int ret = mAudioRouteDeviceManager.release();
            mAudioRouteDeviceManager = null;
            BaeLogging.d(TAG, "release(Java) finished");
            return ret;
        } else {
            BaeLogging.d(TAG, "already released.");
            return 0;
        }
    }

    /**
     * Returns the manager's status: 0 on success, -1 or -2 when the Context or AudioManager is
     * unavailable, and -7 for an unrecognised device type.
     */
    private int setAudioRouting(int devicesType, boolean isMediaMode) {
        return mAudioRouteDeviceManager.setAudioRouting(devicesType, isMediaMode);
    }

    /**
     * Each native method takes the handle stored at construction and is reached only through the
     * guarded event methods above.
     */
    private native void onWiredHeadsetOnline(long nativeAudioRouteControllerPtr);

    private native void onWiredHeadsetOffline(long nativeAudioRouteControllerPtr);

    private native void onUsbHeadsetOnline(long nativeAudioRouteControllerPtr);

    private native void onUsbHeadsetOffline(long nativeAudioRouteControllerPtr);

    private native void onBluetoothHeadsetOnline(long nativeAudioRouteControllerPtr);

    private native void onBluetoothHeadsetOffline(long nativeAudioRouteControllerPtr);

    private native void onBluetoothScoConnected(long nativeAudioRouteControllerPtr);

    private native void onBluetoothScoDisconnected(long nativeAudioRouteControllerPtr);

}
