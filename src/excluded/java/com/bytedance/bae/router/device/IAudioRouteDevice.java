/*
 * Base type for a routable audio device: subclasses supply activation and a display name. The
 * static helpers resolve the application Context and AudioManager on every call instead of caching
 * them. It also maps AudioManager modes to names for logging and looks up connected hardware by
 * AudioDeviceInfo type.
 */
package com.bytedance.bae.router.device;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import androidx.annotation.IntDef;

import com.bytedance.bae.base.BaeLogging;
import com.bytedance.bae.base.ContextUtils;
import com.bytedance.bae.router.IAudioRouterCallback;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

public abstract class IAudioRouteDevice {
    private static final String TAG = "IAudioRouterDevice";
    public IAudioRouterCallback mCallback;

    public IAudioRouteDevice(IAudioRouterCallback callback) {
        mCallback = callback;
    }

    /**
     * Any mode other than the four listed, for example -1, maps to MODE_INVALID.
     */
    public static String modeToString(int mode) {
        switch (mode) {
            case AudioManager.MODE_NORMAL:
                return "MODE_NORMAL";
            case AudioManager.MODE_RINGTONE:
                return "MODE_RINGTONE";
            case AudioManager.MODE_IN_CALL:
                return "MODE_IN_CALL";
            case AudioManager.MODE_IN_COMMUNICATION:
                return "MODE_IN_COMMUNICATION";
            default:
                return "MODE_INVALID";
        }
    }

    public static Context getContext() {
        // A new WeakReference is made on each call around the current application context, so null
        // here means ContextUtils returned no application context.
        WeakReference<Context> contextWeakReference = new WeakReference<>(ContextUtils.getApplicationContext());
        if (contextWeakReference.get() != null) {
            return contextWeakReference.get();
        }
        BaeLogging.e(TAG, "getContext failed. return null.");
        return null;
    }

    /**
     * Returns null and logs the cause when either the Context or the audio system service is
     * missing.
     */
    public static AudioManager getAudioManager() {
        Context context = getContext();
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                return audioManager;
            } else {
                BaeLogging.e(TAG, "getAudioManager failed. return null.");
            }
        } else {
            BaeLogging.e(TAG, "getAudioManager failed. reason: Context is null obj. return null");
        }
        return null;
    }

    public abstract void activeDevice();

    public abstract String getDeviceName();

    /**
     * Only drops the callback reference, so calling it more than once has no further effect.
     */
    public void release() {
        if (mCallback != null) {
            mCallback = null;
        }
    }

    /**
     * deviceType is compared with AudioDeviceInfo.getType(), so it takes AudioDeviceInfo type
     * constants, not RoutingDeviceType bits. Inputs and outputs are both searched, and the first
     * match in array order is returned, or null when nothing matches or no AudioManager is
     * available.
     */
    public AudioDeviceInfo searchConnectedDevice(int deviceType) {
        AudioManager audioManager = IAudioRouteDevice.getAudioManager();
        if (audioManager == null) {
            return null;
        }
        AudioDeviceInfo[] info = audioManager.getDevices(AudioManager.GET_DEVICES_INPUTS | AudioManager.GET_DEVICES_OUTPUTS);
        for (AudioDeviceInfo deviceInfo : info) {
            if (deviceType == deviceInfo.getType()) {
                return deviceInfo;
            }
        }
        return null;
    }

    // 1: earpiece, 2: speaker, 4: wired headset, 8: Bluetooth SCO, 16: USB headset
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {1, 2, 4, 8, 16})
    public @interface RoutingDeviceType {
    }
}
