/*
 * Base ability whose hooks are called from native code to read environment flags, create video
 * players and forward events. The constructor builds one AbilityContext from
 * createDefaultConfig(), then a PlayerState and a FrameRenderer that share it, so overriding
 * createDefaultConfig changes the config all three see. Events from native code become maps and
 * always run on the main thread.
 */
package com.zenlafen.sytetia.ability;

import android.os.Looper;
import android.text.TextUtils;

import host.AbilityHost;

import com.zenlafen.sytetia.base.CalledByNative;
import com.zenlafen.sytetia.base.bridge.ReadableMap;
import com.zenlafen.sytetia.player.IVideoPlayer;
import com.zenlafen.sytetia.player.PlayerState;
import com.zenlafen.sytetia.player.VideoPlayerImpl;
import com.zenlafen.sytetia.util.SyteTiaLog;

import listener.AbilityListener;

import context.AbilityContext;
import context.DefaultConfig;

import config.EnvConfig;
import config.MainHandlerHolder;

import event.EventRunnable;

import render.FrameRenderer;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class BaseAbility {

    /**
     * Held weakly so this ability does not keep its host reachable.
     */
    public WeakReference<AbilityHost> hostRef;

    public final AbilityContext context;

    /**
     * Copy-on-write so listeners can be added or removed while another thread iterates them.
     */
    public final List<AbilityListener> listeners = new CopyOnWriteArrayList<>();

    public final PlayerState playerState;

    public final FrameRenderer frameRenderer;

    public BaseAbility() {
        this.context = new AbilityContext(createDefaultConfig());
        this.playerState = new PlayerState(this.context);
        this.frameRenderer = new FrameRenderer(this.context);
    }

    public DefaultConfig createDefaultConfig() {
        return DefaultConfig.INSTANCE;
    }

    public String resolveKey(String confKey) {
        return confKey;
    }

    @CalledByNative
    public boolean disableByteVC1Decoder() {
        String confValue = EnvConfig.getString(this, "SYTETIA_DISABLE_BYTEVC1_DECODER");
        return EnvConfig.isEnabled(confValue);
    }

    @CalledByNative
    public void sendEvent(int type, ReadableMap params) {
        dispatchEvent(type, params.asHashMap());
    }

    @CalledByNative
    public IVideoPlayer createVideoPlayer(long handler) {
        String confTimeoutStr = EnvConfig.getString(this, "SYTETIA_VIDEO_SURFACE_DESTROY_TIMEOUT");
        // An empty, missing or non-numeric setting leaves the timeout at 0: "1500" gives 1500,
        // while "abc" logs an error and gives 0.
        long timeout = 0L;
        try {
            if (!TextUtils.isEmpty(confTimeoutStr)) {
                timeout = Long.parseLong(confTimeoutStr);
            }
        } catch (NumberFormatException e) {
            SyteTiaLog.error("DeviceUtil", "getVideoSurfaceDestroyTimeout fail, message" + e.getMessage());
        }
        // Stored on the shared PlayerState before the player is built, so the new VideoPlayerImpl
        // sees it.
        this.playerState.surfaceDestroyTimeout = timeout;
        this.playerState.status.ordinal();

        return new VideoPlayerImpl(handler, this.playerState);
    }

    public final void dispatchEvent(int type, Map<String, Object> params) {
        EventRunnable eventRunnable = new EventRunnable(this, type, params);
        // On the main thread the event runs synchronously; from any other thread it is posted to
        // the main handler and runs later.
        boolean isMainThread = Looper.getMainLooper().getThread() == Thread.currentThread();
        if (isMainThread) {
            eventRunnable.run();
        } else {
            MainHandlerHolder.get().post(eventRunnable);
        }
    }
}
