/*
 * Tracks and changes the device's music-stream volume (stream type 3, AudioManager's music stream)
 * through one lazily fetched, statically cached AudioManager. Every public query first calls
 * isServiceNull, which fetches that manager on first use and reports -1, 0.0 or false when it is
 * missing. An optional broadcast receiver, added by registerVolumeChangedListener and removed by
 * unregisterVolumeChangedListener, keeps currMusicStreamVolume and a change counter up to date, so
 * getVolume can read the cached value instead of asking the manager. Receiver registration goes
 * through sysoptimizer helpers that choose which handler delivers broadcasts.
 */
package com.ss.ttvideoengine.utils;

import androidx.core.content.ContextCompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.bytedance.sysoptimizer.ReceiverRegisterLancet;

import java.lang.ref.WeakReference;

public class AudioUtils {
    /**
     * Counts music-stream volume broadcasts seen by the receiver since the last
     * resetVolumeChangeCount; it is only incremented while the receiver is registered.
     */
    public static int mVolumeChangeCount = 0;
    /**
     * Last known music volume; -1 means unknown, which makes getVolumeInner query the manager
     * again.
     */
    public static int currMusicStreamVolume = -1;
    /**
     * Cached maximum, filled on the first getMusicMaxVolume call that finds a manager and kept for
     * the process lifetime.
     */
    private static int musicStreamMaxVolume = -1;
    private static OnVolumeChangeListener onVolumeChangeListener;
    /**
     * Guards against double registration and tells getVolumeInner whether the cached volume is
     * being kept current.
     */
    private static boolean registered;
    private static AudioManager sAudioManager;

    public static class OnVolumeChangeListener extends BroadcastReceiver {
        /**
         * Weak so the receiver does not hold the manager alive; if it has been cleared, broadcasts
         * are ignored.
         */
        private WeakReference<AudioManager> audioManagerWeakReference;

        public OnVolumeChangeListener(AudioManager am) {
            audioManagerWeakReference = new WeakReference(am);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // Reacts only to volume-changed broadcasts whose stream-type extra is 3; a missing
                // extra defaults to -1 and is skipped.
                if (!"android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction()) || intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) != 3 || audioManagerWeakReference.get() == null) {
                    return;
                }

                int streamVolume = (audioManagerWeakReference.get()).getStreamVolume(3);
                if (streamVolume < 0) {
                    return;
                }

                AudioUtils.currMusicStreamVolume = streamVolume;
                ++AudioUtils.mVolumeChangeCount;
            } catch (Exception ignored) {
                // Any failure marks the cache unknown, so the next getVolume reads the manager
                // directly.
                AudioUtils.currMusicStreamVolume = -1;
            }
        }
    }

    public static void checkAndAdjustMusicVolume(Context context, float volume) {
        float mf = (float) AudioUtils.getMusicMaxVolume(context);
        float cf = (float) AudioUtils.getCurrentMusicVolume(context);
        if (mf != -1f && cf != -1f) {
            // Lowers only, never raises: with max 15, current 12 and volume 0.5, 12/15 = 0.8 >
            // 0.5, so the float overload sets (int)(0.5*15) = 7.
            if (cf / mf <= volume) {
                return;
            }
            AudioUtils.setMusicVolume(context, volume, 16);
        }
    }

    public static int getCurrentMusicVolume(Context context) {
        return AudioUtils.getStreamVolume(context, 3);
    }

    public static int getMusicMaxVolume(Context context) {
        if (AudioUtils.isServiceNull(context)) {
            return -1;
        }

        // A negative value means not yet cached, so the manager is asked once and later calls
        // reuse the result.
        if (AudioUtils.musicStreamMaxVolume < 0) {
            AudioUtils.musicStreamMaxVolume = AudioUtils.sAudioManager.getStreamMaxVolume(3);
        }

        return AudioUtils.musicStreamMaxVolume;
    }

    public static int getRingerMode(Context context) {
        if (AudioUtils.isServiceNull(context)) {
            return -1;
        }

        return AudioUtils.sAudioManager.getRingerMode();
    }

    public static int getStreamVolume(Context context, int streamType) {
        if (AudioUtils.isServiceNull(context)) {
            return -1;
        }

        try {
            return AudioUtils.sAudioManager.getStreamVolume(streamType);
        } catch (Exception e) {
            return -1;
        }
    }

    public static double getVolume(Context context) {
        return AudioUtils.getVolumeInner(context);
    }

    public static int getVolumeChangeCount() {
        return mVolumeChangeCount;
    }

    private static double getVolumeInner(Context context) {
        double d = 0.0;
        if (!AudioUtils.isServiceNull(context)) {
            try {
                // The cache is trusted only while the receiver is registered and holds a real
                // value; otherwise the manager is queried, and a failed query stores -1.
                if (AudioUtils.currMusicStreamVolume < 0 || !registered) {
                    AudioUtils.currMusicStreamVolume = AudioUtils.getStreamVolume(context, 3);
                }
                // Returns 0.0 when no manager exists, but -1.0 when the manager exists and
                // getStreamVolume fails.
                d = (double) AudioUtils.currMusicStreamVolume;
            } catch (Exception ignored) {
            }
        }

        return d;
    }

    public static boolean isMusicMuted(Context context) {
        return AudioUtils.isStreamMuted(context, 3);
    }

    public static boolean isOnExternalAudio(Context context) {
        boolean external = false;
        if (AudioUtils.isServiceNull(context)) {
            return external;
        }
        AudioDeviceInfo[] audioDevices = AudioUtils.sAudioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
        if (audioDevices == null) {
            return external;
        }
        int length = audioDevices.length;
        int i = 0;

        // Returns on the first output device that is a wired headset, wired headphones or
        // Bluetooth SCO/A2DP; any other mix of devices gives false.
        while (i < length) {
            switch (audioDevices[i].getType()) {
                case AudioDeviceInfo.TYPE_WIRED_HEADSET:
                case AudioDeviceInfo.TYPE_WIRED_HEADPHONES:
                case AudioDeviceInfo.TYPE_BLUETOOTH_SCO:
                case AudioDeviceInfo.TYPE_BLUETOOTH_A2DP: {
                    return true;
                }
                default:
                    break;
            }
            ++i;
        }
        return false;
    }

    public static boolean isRingerNormal(Context context) {
        boolean normal = false;
        if (AudioUtils.isServiceNull(context)) {
            return normal;
        }
        return AudioUtils.sAudioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    private static boolean isServiceNull(Context context) {
        // The first Context that finds no cached manager supplies it; later calls reuse it
        // whatever context they pass.
        if (AudioUtils.sAudioManager == null) {
            try {
                AudioUtils.sAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
        }

        return AudioUtils.sAudioManager == null;
    }


    public static boolean isStreamMuted(Context context, int streamType) {
        // A failed query returns -1, which counts as not muted.
        return AudioUtils.getStreamVolume(context, streamType) == 0;
    }

    public static boolean raiseMusicVolume(Context context, int volume, int flag) {
        // Ensures the maximum is cached before setting; the result is relative, so current 5 with
        // volume 2 sets 7.
        AudioUtils.getMusicMaxVolume(context);
        AudioUtils.getCurrentMusicVolume(context);
        return AudioUtils.setMusicVolume(context, AudioUtils.getCurrentMusicVolume(context) + volume, flag);
    }

    public static void registerVolumeChangedListener(Context context) {
        if (!registered) {
            try {
                if (AudioUtils.isServiceNull(context)) {
                    return;
                }

                AudioUtils.onVolumeChangeListener = new OnVolumeChangeListener(AudioUtils.sAudioManager);
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("android.media.VOLUME_CHANGED_ACTION");
                AudioUtils.registerReceiverSafely(context, AudioUtils.onVolumeChangeListener, intentFilter);
                // Set only after registration returns, so a swallowed exception leaves the flag
                // false and a later call retries.
                registered = true;
            } catch (Exception ignored) {
            }
        }
    }

    public static void resetVolumeChangeCount() {
        mVolumeChangeCount = 0;
    }

    public static void setMusicVolume(Context context, float  f, int volume) {
        // Scales a fraction by the cached maximum and truncates: 0.5 of 15 becomes 7; the third
        // argument is passed on as the flag set.
        AudioUtils.setMusicVolume(context, (int) (f * getMusicMaxVolume(context)), volume);
    }

    public static boolean setMusicVolume(Context context, int volume, int  f) {
        if (AudioUtils.isServiceNull(context)) {
            return false;
        }
        try {
            // Applies the given flags unchanged to stream 3; true means only that the call did not
            // throw.
            AudioUtils.sAudioManager.setStreamVolume(3, volume, f);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public static void toggleMusicMute(Context context, boolean musicMute) {
        if (AudioUtils.isServiceNull(context)) {
            return;
        }
        try {
            AudioManager audioManager = AudioUtils.sAudioManager;
            int streamType = 3;
            // 100 and -100 are AudioManager's unmute and mute adjustments, so true mutes the
            // stream and false unmutes it.
            int direction = !musicMute ? 100 : -100;
            audioManager.adjustStreamVolume(streamType, direction, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void unregisterVolumeChangedListener(Context context) {
        if (registered) {
            try {
                // If unregistering throws, the listener field and registered flag stay unchanged,
                // so the state still reads as registered.
                AudioUtils.unregisterReceiverSafely(context, AudioUtils.onVolumeChangeListener);
                AudioUtils.onVolumeChangeListener = null;
                registered = false;
            } catch (Exception ignored) {
                return;
            }
        }
    }

    // Registers the receiver through the sysoptimizer hooks, falling back to the optimizer's own registration on failure.
    public static Intent registerReceiverSafely(Context context,BroadcastReceiver broadcastReceiver,IntentFilter intentFilter){
        Intent intent = null;
            // The optimizer's receiver fix is applied before any registration attempt when its
            // fixed mode is open.
            if(ReceiverRegisterCrashOptimizer.fixedOpen()){
                ReceiverRegisterCrashOptimizer.doHWReceiverFix();
            }
            try {
                // Broadcasts are delivered on the lancet's receiver handler when the optimizer
                // asks for handler registration or treats the filter as async, on its proxy
                // handler when a register handler wants to hook this filter, and otherwise on the
                // default registerReceiver path.
                if(ReceiverRegisterCrashOptimizer.doRegisterHandler()|| ReceiverRegisterCrashOptimizer.isAsync(intentFilter)){
                    ReceiverRegisterLancet.initHandler();
                    // The null permission and RECEIVER_EXPORTED flag let broadcasts from any
                    // sender reach this receiver.
                    intent = ContextCompat.registerReceiver(context,broadcastReceiver,intentFilter, null, ReceiverRegisterLancet.sReceiverHandler, ContextCompat.RECEIVER_EXPORTED);

                }else if(ReceiverRegisterCrashOptimizer.getReceiverRegisterHandler()!=null&&ReceiverRegisterCrashOptimizer.getReceiverRegisterHandler().needHookFilter(intentFilter)){
                    ReceiverRegisterLancet.initProxyHandler();
                    intent = ContextCompat.registerReceiver(context,broadcastReceiver,intentFilter, null, ReceiverRegisterLancet.sProxyHandler, ContextCompat.RECEIVER_EXPORTED);
                }else{
                    intent =  context.registerReceiver(broadcastReceiver,intentFilter);
                }
            } catch (Exception e) {
                // Registration failures are retried through the optimizer only in fixed mode;
                // otherwise they reach the caller, which here swallows them.
                if(ReceiverRegisterCrashOptimizer.fixedOpen()){
                    intent = ReceiverRegisterCrashOptimizer.registerReceiver(broadcastReceiver,intentFilter);
                }else{
                    throw e;
                }
            }

    // Holds the sticky intent returned by registration, or null when there is none.
    return intent;
    }

    public static void unregisterReceiverSafely(Context context,BroadcastReceiver broadcastReceiver){
        // Logs the receiver through the lancet before Context.unregisterReceiver, which throws if
        // the receiver is not registered.
        ReceiverRegisterLancet.loge(broadcastReceiver, false);
        context.unregisterReceiver(broadcastReceiver);
    }
}
