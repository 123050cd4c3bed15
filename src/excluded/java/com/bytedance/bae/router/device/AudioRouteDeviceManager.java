/*
 * Holds one instance of each of five route devices, switches the active route among them on
 * request, and remembers the last accepted route type. setAudioRouting validates the environment
 * through check and then activates the chosen device; for Bluetooth SCO in media mode it only
 * shuts SCO down instead. It then records the type, which getCaptureDeviceName and
 * getRenderDeviceName map back to a device name. getSessionInfo builds a one-line snapshot of
 * AudioManager state for diagnostics. Errors go to the shared callback as negative codes, and
 * release drops every device and the callback that the other methods rely on.
 */
package com.bytedance.bae.router.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;

import com.bytedance.bae.base.BaeLogging;
import com.bytedance.bae.router.IAudioRouterCallback;
import com.bytedance.bae.router.device.impl.BluetoothHeadsetScoDevice;
import com.bytedance.bae.router.device.impl.BuiltInEarpieceDevice;
import com.bytedance.bae.router.device.impl.BuiltInSpeakerDevice;
import com.bytedance.bae.router.device.impl.UsbHeadsetDevice;
import com.bytedance.bae.router.device.impl.WiredHeadsetDevice;

import g.i.b.a;

public class AudioRouteDeviceManager {
    private static final String TAG = "AudioRouteDeviceManager";
    /**
     * Shared with every device created in the constructor; it also receives the error codes from
     * check and setAudioRouting.
     */
    public IAudioRouterCallback mCallback;
    public BuiltInEarpieceDevice mBuiltInEarpieceDevice;
    public BuiltInSpeakerDevice mBuiltInSpeakerDevice;
    public WiredHeadsetDevice mWiredHeadsetDevice;
    public UsbHeadsetDevice mUsbHeadsetDevice;
    public BluetoothHeadsetScoDevice mBluetoothHeadsetScoDevice;
    /**
     * Starts at 0, which matches no case in getCaptureDeviceName, so names are empty until the
     * first successful setAudioRouting; an unrecognised type never overwrites it.
     */
    public @IAudioRouteDevice.RoutingDeviceType
    int mCurrentRouting;

    public AudioRouteDeviceManager(IAudioRouterCallback callback) {
        mCallback = callback;
        mBluetoothHeadsetScoDevice = new BluetoothHeadsetScoDevice(mCallback);
        mBuiltInEarpieceDevice = new BuiltInEarpieceDevice(mCallback);
        mBuiltInSpeakerDevice = new BuiltInSpeakerDevice(mCallback);
        mWiredHeadsetDevice = new WiredHeadsetDevice(mCallback);
        mUsbHeadsetDevice = new UsbHeadsetDevice(mCallback);
    }

    /**
     * Maps the stored routing bit to its device. For example, after setAudioRouting(4, ...) this
     * returns the wired headset device's name, while for 0 or any unlisted value it returns an
     * empty string.
     */
    public String getCaptureDeviceName() {
        String deviceName = "";
        IAudioRouteDevice device = null;
        switch (mCurrentRouting) {
            case 8: // Bluetooth SCO
                device = mBluetoothHeadsetScoDevice;
                break;
            case 4: // wired headset
                device = mWiredHeadsetDevice;
                break;
            case 2: // built-in speaker
                device = mBuiltInSpeakerDevice;
                break;
            case 1: // built-in earpiece
                device = mBuiltInEarpieceDevice;
                break;
            case 16: // USB headset
                device = mUsbHeadsetDevice;
                break;
            default:
                return deviceName;
        }
        return device.getDeviceName();
    }

    public String getRenderDeviceName() {
        // Render and capture share one route, so both report the same device.
        return getCaptureDeviceName();
    }

    public String getSessionInfo() {
        // Returned instead of the snapshot when check fails; by then check has already reported -1
        // or -2 to the callback.
        final String NONE = "get failed.";
        int ret = check();
        if (ret != 0) {
            return NONE;
        }
        AudioManager audioManager = IAudioRouteDevice.getAudioManager();
        Context context = IAudioRouteDevice.getContext();
        boolean hasMic = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
        // True only when a.a returns PERMISSION_GRANTED for RECORD_AUDIO.
        boolean hasPermission = (a.a(context, Manifest.permission.RECORD_AUDIO) ==
                PackageManager.PERMISSION_GRANTED) ? true : false;
        // Produces text such as { Audio State: audio_mode:MODE_IN_COMMUNICATION, has_mic:true,
        // mic_muted:false, ... permission:true }, with each flag read from AudioManager at call
        // time.
        StringBuilder sb = new StringBuilder();
        sb.append("{ ");
        sb.append("Audio State: ").append("audio_mode:").append(IAudioRouteDevice.modeToString(audioManager.getMode()))
                .append(", has_mic:").append(hasMic)
                .append(", mic_muted:").append(audioManager.isMicrophoneMute())
                .append(", music_active:").append(audioManager.isMusicActive())
                .append(", speakerphone:").append(audioManager.isSpeakerphoneOn())
                .append(", headset:").append(audioManager.isWiredHeadsetOn())
                .append(", bt_sco:").append(audioManager.isBluetoothScoOn())
                .append(", music_active:").append(audioManager.isMusicActive())
                .append(", permission:");
        sb.append(hasPermission);
        sb.append(" }");
        return sb.toString();
    }

    /**
     * Each field is nulled after its release, so the null checks let a repeated call skip
     * everything; the result is always 0.
     */
    public int release() {
        if (mBluetoothHeadsetScoDevice != null) {
            mBluetoothHeadsetScoDevice.release();
            mBluetoothHeadsetScoDevice = null;
        }
        if (mUsbHeadsetDevice != null) {
            mUsbHeadsetDevice.release();
            mUsbHeadsetDevice = null;
        }
        if (mWiredHeadsetDevice != null) {
            mWiredHeadsetDevice.release();
            mWiredHeadsetDevice = null;
        }
        if (mBuiltInSpeakerDevice != null) {
            mBuiltInSpeakerDevice.release();
            mBuiltInSpeakerDevice = null;
        }
        if (mBuiltInEarpieceDevice != null) {
            mBuiltInEarpieceDevice.release();
            mBuiltInEarpieceDevice = null;
        }
        if (mCallback != null) {
            mCallback = null;
        }
        return 0;
    }

    @SuppressLint({"SwitchIntDef", "WrongConstant"})
    public int setAudioRouting(@IAudioRouteDevice.RoutingDeviceType int devicesType, boolean isMediaMode) {
        // On failure the error has already gone to the callback, and its code (-1 or -2) is
        // returned unchanged.
        int ret = check();
        if (ret != 0) {
            return ret;
        }
        // Fetched again rather than reused from check, and null-checked again, since each
        // getAudioManager call can return null on its own.
        final AudioManager audioManager = IAudioRouteDevice.getAudioManager();
        if (audioManager == null) {
            BaeLogging.e(TAG, "setAudioRouting failed. AudioManager is null");
            return -1;
        }

        BaeLogging.w(TAG, "setAudioRouting, routing: " + devicesType + ", system mode: " + IAudioRouteDevice.modeToString(audioManager.getMode())
                + ", is_media_mode: " + isMediaMode);
        switch (devicesType) {
            case 1: // built-in earpiece
                mBuiltInEarpieceDevice.activeDevice();
                break;
            case 2: // built-in speaker
                mBuiltInSpeakerDevice.activeDevice();
                break;
            case 4: // wired headset
                mWiredHeadsetDevice.activeDevice();
                break;
            case 8: // Bluetooth SCO
                // In media mode the SCO device is never activated. Instead, an active SCO link is
                // stopped and the SCO flag cleared, and when SCO is already off nothing happens.
                if (!isMediaMode) {
                    mBluetoothHeadsetScoDevice.activeDevice();
                } else {
                    if (audioManager.isBluetoothScoOn()) {
                        // stop bluetooth sco if we are in media mode
                        BaeLogging.w(TAG, "stopBluetoothSco because is_media_mode: true");
                        audioManager.stopBluetoothSco();
                        audioManager.setBluetoothScoOn(false);
                    }
                }
                break;
            case 16: // USB headset
                mUsbHeadsetDevice.activeDevice();
                break;
            // Any value outside 1, 2, 4, 8 and 16 (for example 3, a combined bit pattern) is
            // reported as -7 and leaves mCurrentRouting unchanged.
            default:
                mCallback.onError(-7, "setAudioRouting: " + devicesType);
                return -7;
        }
        // Recorded after every recognised case, including case 8 in media mode where no device was
        // activated, so getCaptureDeviceName then still reports the SCO device.
        mCurrentRouting = devicesType;
        BaeLogging.w(TAG, "setAudioRouting, success.");
        return 0;
    }

    /**
     * Returns 0 when both a Context and an AudioManager are available. Otherwise it reports to the
     * callback with a null message and returns -1 (no Context) or -2 (no AudioManager); the
     * Context is checked first because getAudioManager also needs it.
     */
    @SuppressLint("WrongConstant")
    private int check() {
        // Context checking
        if (IAudioRouteDevice.getContext() == null) {
            mCallback.onError(-1, null);
            return -1;
        }
        // Audio Manager checking
        if (IAudioRouteDevice.getAudioManager() == null) {
            mCallback.onError(-2, null);
            return -2;
        }
        return 0;
    }
}
