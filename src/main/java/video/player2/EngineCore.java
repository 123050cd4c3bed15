/*
 * Wraps one TTVideoEngine for a single VideoItem. It creates and configures the engine lazily,
 * feeds it the request's source, drives prepare and play, and relays engine callbacks to the
 * optional callback and infoListener fields. prepare picks one source in priority order (direct
 * URL, local URL, JSON model, video ID). play calls prepare(true) first when needed, so the engine
 * is not started before a source has been set. controllerHost is treated as a VideoHost for
 * surface, screen-on, size and completion events; with an experimental flag set, prepare and play
 * are deferred through its runOnSurface. A self-rescheduling handler message with what 201 reports
 * playback progress while the engine is playing.
 */
package video.player2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.common.utility.collection.WeakHandler;
import com.zenlafen.base.log.LynxLog;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.DataSource;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.SeekCompletionListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.VideoEngineCallback;
import com.ss.ttvideoengine.VideoEngineInfoListener;
import com.ss.ttvideoengine.VideoEngineInfos;
import com.ss.ttvideoengine.log.VideoEventManager;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import video.player.PlayOptions;
import video.player.VideoItem;
import source.DataSourceLoader;
import video.view.BaseMediaView;

public final class EngineCore implements VideoEngineInfoListener, VideoEngineCallback {

    /**
     * Must be implemented by the BaseMediaView stored in controllerHost, since each use casts that
     * field to this interface.
     */
    public interface VideoHost {
        void onVideoSizeChanged(int width, int height);

        void keepScreenOn();

        void runOnSurface(@NonNull Runnable runner);

        void showSurface();

        void onCompletion();
    }

    public final Context context;
    public final VideoItem request;
    public final PlaybackParams playbackParams;
    /**
     * Serializes the null check and the initEngine call inside prepare, so that path builds at
     * most one engine.
     */
    public final Object lock = new Object();
    /**
     * Consulted by initEngine for the player type and by prepare to adjust the engine. It must be
     * set before the first prepare to affect the engine that prepare builds.
     */
    public PlaybackListener engineProvider;
    /**
     * Handed to the engine only inside initEngine, so a later assignment does not reach an engine
     * that already exists.
     */
    public DataSource dataSource;
    public VideoEngineInfoListener infoListener;
    /**
     * Receives each engine event after EngineCore's own handling; while it is null, those events
     * stop here.
     */
    public VideoEngineCallback callback;
    public BaseMediaView controllerHost;
    /**
     * Volatile, so a write here is visible to reads on other threads, such as the runnables given
     * to runOnSurface, which read it only when they run.
     */
    public volatile TTVideoEngine engine;
    /**
     * -1 means no seek is pending. Any other value becomes the engine start time after the next
     * successful seek completion and is then cleared back to -1.
     */
    public int pendingSeekTime = -1;
    /**
     * Set once prepare has handed the engine its source and never reset in this class, so prepare
     * does its work at most once per EngineCore.
     */
    public volatile boolean prepareCalled = false;
    /**
     * Becomes true only in onPrepared; isPlaying, and through it the progress loop, require it.
     */
    public boolean prepared = false;
    /**
     * Refuses a nested or repeated prepare while the engine is being configured; it is cleared on
     * both exit paths.
     */
    public boolean preparing = false;
    /**
     * Stops setSurface from passing a second surface until a null surface clears the flag.
     */
    public boolean surfaceSet = false;
    public boolean playRequested = false;
    /**
     * True when the player type resolved in initEngine is 2; it is only recorded here.
     */
    public boolean specialPlayerType = false;
    public boolean transformAttached = false;
    public final SeekCompletionHandler seekListener = new SeekCompletionHandler();
    public final ProgressUpdateHandler progressCallback = new ProgressUpdateHandler();
    /**
     * Delivers messages to progressCallback; what 201 is the only code the progress loop uses.
     */
    public final WeakHandler handler = new WeakHandler(progressCallback);

    public EngineCore(@NonNull Context context, @NonNull VideoItem request) {
        this.context = context;
        this.request = request;
        this.playbackParams = new PlaybackParams();
    }

    /**
     * controllerHost must be non-null, or the call throws; its media callback hears the seek.
     */
    public final void handleSeekComplete(boolean done) {
        LynxLog.c(1, "VideoController", "seek_complete:" + (done ? "done" : "fail"));
        if (controllerHost.mediaCallback != null) {
            controllerHost.mediaCallback.onSeek();
        }
        // Posting 201 while playing reports the new position at once. When not playing, the loop
        // is started later by onPlaybackStateChanged state 1.
        if (isPlaying()) {
            Handler handlerInstance = handler;
            if (handlerInstance != null) {
                handlerInstance.sendEmptyMessage(201);
            }
        }
    }

    final class SeekCompletionHandler implements SeekCompletionListener {
        @Override
        public final void onCompletion(boolean timedOut) {
            // When timedOut is false the seek counts as done: a pending start time is applied to
            // the engine and cleared before the host hears the result.
            if (!timedOut) {
                if (pendingSeekTime != -1) {
                    engine.setStartTime(pendingSeekTime);
                    pendingSeekTime = -1;
                }
                handleSeekComplete(true);
            } else {
                handleSeekComplete(false);
            }
        }
    }

    // Reports playback progress and reschedules itself while playing.
    final class ProgressUpdateHandler implements WeakHandler.IHandler {
        @Override
        public final void handleMsg(Message message) {
            if (message.what == 201) {
                VideoItem video = request;
                // The default tick is 167 ms. A positive progressUpdateInterval from the request's
                // options replaces it, while 0 or a negative value keeps the default; for example,
                // 500 gives a tick every 500 ms.
                int intervalMs = 167;
                PlayOptions options = video != null ? video.extras : null;
                if (options != null) {
                    int adjustedInterval = options.progressUpdateInterval;
                    if (adjustedInterval > 0) {
                        intervalMs = adjustedInterval;
                    }
                }

                if (engine != null) {
                    Object payloadObj = HandlerHook.getMessageObj(message.obj);
                    if (payloadObj != null) {
                        ((Boolean) payloadObj).booleanValue();
                    }

                    int playbackPos = engine.getCurrentPlaybackTime();
                    // Progress is forwarded only once the engine reports a positive duration, so
                    // nothing is sent before the media length is known.
                    if (engine.getDuration() > 0 && callback != null) {
                        callback.onCurrentPlaybackTimeUpdate(engine, playbackPos);
                    }
                }

                boolean stopped = prepared && engine != null && engine.getPlaybackState() == 0;

                // Rescheduling needs isPlaying, which already requires prepared, a live engine and
                // playback state 1. A paused or stopped engine ends the loop, and a later change
                // to state 1 posts a fresh 201.
                if (!stopped && isPlaying()) {
                    Message newMessage = handler.obtainMessage(201);
                    handler.sendMessageDelayed(newMessage, intervalMs);
                }
            }
        }
    }

    public final void play() {
        // prepare(true) sets the source but skips engine.prepare, leaving engine.play to start
        // loading. If a prepare is already under way, that call only logs and play continues.
        if (!prepareCalled) {
            prepare(true);
        }

        // If no engine exists after prepare, play only logs.
        if (engine == null) {
            LynxLog.c(2, "VideoController", "VideoEngine not initialized");
            return;
        }

        // With the force-prepare flag, play is handed to the host's runOnSurface instead of
        // running now.
        if (isForcePrepareOnSurface() && controllerHost != null) {
            ((VideoHost) controllerHost).runOnSurface(new Runnable() {
                @Override
                public void run() {
                    LynxLog.c(2, "VideoController", "Do trigger video engine play in video controller");
                    // Reads the field again when the runnable runs, so it uses whichever engine
                    // exists at that time.
                    TTVideoEngine eng = engine;
                    if (eng != null) {
                        eng.play();
                    }
                }
            });
        } else {
            TTVideoEngine eng = engine;
            if (eng != null) {
                eng.play();
            }
        }
    }

    public final void prepare(boolean playWhenReady) {
        // After a successful run prepareCalled stays true, so every later call only logs and
        // returns.
        if (prepareCalled || preparing) {
            LynxLog.c(2, "VideoController", "Failed to trigger prepare in videoController for prepareCalled or preparing");
            return;
        }

        final boolean innerPlayWhenReady = playWhenReady;
        preparing = true;

        boolean engineReady;
        synchronized (lock) {
            if (engine == null) {
                initEngine();
            }
            engineReady = engine != null;
        }

        if (engineReady) {
            // The provider sees the engine before the fixed options below, so those options
            // overwrite any same-numbered options it sets.
            PlaybackListener provider = engineProvider;
            if (provider != null) {
                provider.configureEngine(engine, request);
            }

            engine.setIntOption(160, 1);
            engine.setIntOption(509, 1);
            engine.setIntOption(402, 1);

            String jsonModel = request.jsonModel;
            // Exactly one source is used, in this order: direct URL, local URL, JSON model, video
            // ID. With none of them present, the engine gets no source.
            if (request.directUrl != null) {
                VideoItem localRequest = request;
                engine.setDirectUrlUseDataLoader(localRequest.directUrl, localRequest.preloadTaskKey);
            } else if (request.localUrl != null) {
                engine.setLocalURL(request.localUrl);
            } else if (jsonModel != null) {
                // Parse the JSON model once and cache the result on the request.
                if (!request.autoPlay) {
                    // autoPlay is set after the parse whether or not it succeeds, so a malformed
                    // JSON string leaves videoModel null and is not parsed again.
                    VideoModel rawModel = new VideoModel();
                    try {
                        VideoRef ref = new VideoRef();
                        ref.extractFields(new JSONObject(request.jsonModel));
                        rawModel.setVideoRef(ref);
                    } catch (JSONException e) {
                        // Malformed JSON yields no model, so this branch then gives the engine no
                        // source.
                        rawModel = null;
                    }

                    request.videoModel = rawModel;
                    request.autoPlay = true;
                }

                if (request.videoModel != null) {
                    engine.setVideoModel(request.videoModel);
                    // DASH models get three extra options on top of the common ones set above.
                    if (request.videoModel.hasFormat(IVideoModel.Format.DASH)) {
                        engine.setIntOption(17, 1);
                        engine.setIntOption(33, 1);
                        engine.setIntOption(473, 3);
                    }
                }
            } else if (request.vid != null) {
                engine.setIntOption(21, 1);
                engine.setVideoID(request.vid);

                // A play auth token selects play API version 2; a DataSourceLoader is added only
                // when a play domain is also present.
                if (request.playAuthToken != null) {
                    engine.setPlayAPIVersion(2, request.playAuthToken);

                    if (request.playDomain != null) {
                        engine.setDataSource(new DataSourceLoader(request.playAuthToken, request.playDomain));
                    }
                }
            }
        }

        // A failed creation clears preparing but leaves prepareCalled false, so a later prepare
        // can try again.
        if (engine == null) {
            LynxLog.c(2, "VideoController", "VideoEngine not initialized");
            preparing = false;
        } else {
            if (!prepareCalled && controllerHost != null) {
                ((VideoHost) controllerHost).showSurface();
            }

            if (isForcePrepareOnSurface() && controllerHost != null) {
                ((VideoHost) controllerHost).runOnSurface(new Runnable() {
                    @Override
                    public void run() {
                        LynxLog.c(2, "VideoController", "Do trigger video engine prepare in video controller");
                        TTVideoEngine eng = engine;
                        // With playWhenReady true the engine is not prepared here; play starts it
                        // instead.
                        if (!innerPlayWhenReady && eng != null) {
                            eng.prepare();
                        }
                    }
                });
            } else {
                TTVideoEngine eng = engine;
                if (!innerPlayWhenReady && eng != null) {
                    eng.prepare();
                }
            }

            // Both flags are set at once, even when engine.prepare is deferred through
            // runOnSurface, so a second prepare is refused before the deferred runnable runs.
            prepareCalled = true;
            preparing = false;
        }
    }

    public final void setSurface(Surface surface) {
        // A null surface only clears the flag and sends nothing to the engine.
        if (surface == null) {
            surfaceSet = false;
        } else if (engine != null && !surfaceSet) {
            surfaceSet = true;
            LynxLog.c(2, "VideoController", "Set surface to video engine");
            engine.setSurface(surface);
        }
    }

    public final void initEngine() {
        // Runs on every call, even when an engine already exists.
        TTVideoEngine.setReportLogByEngine(true, this.context);
        if (this.engine == null) {
            VideoEventManager.instance.setLoggerVersion(2);
            PlaybackListener provider = this.engineProvider;

            int pType;
            // A missing provider or a negative type falls back to player type 0. For example,
            // getPlayerType returning -1 gives 0, and returning 2 gives 2 and sets
            // specialPlayerType.
            if (provider == null || provider.getPlayerType() < 0) {
                pType = 0;
            } else {
                pType = this.engineProvider.getPlayerType();
            }
            this.specialPlayerType = (pType == 2);

            this.engine = new TTVideoEngine(this.context, pType);
            // Registering this object routes engine events through the overrides below before they
            // reach callback or infoListener.
            this.engine.setVideoEngineCallback(this);
            this.engine.setVideoEngineInfoListener(this);
            if (this.dataSource != null) {
                this.engine.setDataSource(this.dataSource);
            }

            this.engine.setIntOption(12, 0);
            this.engine.setIntOption(492, 1);
            this.engine.setIntOption(471, 3);
            this.engine.setIntOption(7, 0);
            this.engine.setIntOption(5, 5);
        }
    }

    public final boolean isPlaying() {
        // False until onPrepared has run, even if the engine already reports state 1.
        return this.prepared && this.engine != null && this.engine.getPlaybackState() == 1;
    }

    public final boolean isForcePrepareOnSurface() {
        VideoItem video = this.request;
        PlayOptions options = video != null ? video.extras : null;
        if (options == null) return false;

        Map<?, ?> opts = options.experimentalProps;
        if (opts == null) return false;

        // Any value whose text equals "true", ignoring case, turns the flag on. A missing request,
        // options object, map or key means off.
        Object flag = opts.get("experimental-force-prepare-play-after-surface-available");
        if (flag == null) return false;

        return "true".equalsIgnoreCase(flag.toString());
    }

    @Override
    public void onVideoEngineInfos(VideoEngineInfos videoEngineInfos) {
        VideoEngineInfoListener listener = this.infoListener;
        if (listener != null) {
            listener.onVideoEngineInfos(videoEngineInfos);
        }
    }

    @Override
    public void onVideoStatusException(int i) {
        // Each forwarding override reads callback into a local once and skips the call when it is
        // null.
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onVideoStatusException(i);
        }
    }

    @Override
    public void onPrepare(TTVideoEngine videoEngine) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onPrepare(videoEngine);
        }
    }

    @Override
    public void onPrepared(TTVideoEngine videoEngine) {
        LynxLog.c(1, "VideoController", "onPrepared");
        // Set before forwarding, so a callback that calls isPlaying already sees the engine as
        // prepared.
        prepared = true;

        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onPrepared(videoEngine);
        }
    }

    @Override
    public void onReadyForDisplay(TTVideoEngine videoEngine) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onReadyForDisplay(videoEngine);
        }
    }

    @Override
    public void onSARChanged(int i, int i2) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onSARChanged(i, i2);
        }
    }

    @Override
    public void onVideoSizeChanged(TTVideoEngine videoEngine, int i, int i2) {
        VideoHost host = (VideoHost) this.controllerHost;
        // The host is told first, through a cast with no null check, so controllerHost must be set
        // before the engine reports a size.
        host.onVideoSizeChanged(i, i2);

        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onVideoSizeChanged(videoEngine, i, i2);
        }
    }

    @Override
    public void onVideoStreamBitrateChanged(Resolution resolution, int i) {
        // resolution must be non-null, because it is logged before it is forwarded.
        LynxLog.c(1, "VideoController", "onVideoStreamBitrateChanged ->" + resolution.toString(VideoRef.TYPE_VIDEO));
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onVideoStreamBitrateChanged(resolution, i);
        }
    }

    @Override
    public void onBufferStart(int i, int i2, int i3) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onBufferStart(i, i2, i3);
        }
    }

    @Override
    public void onBufferEnd(int i) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onBufferEnd(i);
        }
    }

    @Override
    public void onBufferingUpdate(TTVideoEngine videoEngine, int i) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onBufferingUpdate(videoEngine, i);
        }
    }

    @Override
    public void onError(com.ss.ttvideoengine.utils.Error error) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onError(error);
        }
    }

    @Override
    public void onVideoURLRouteFailed(com.ss.ttvideoengine.utils.Error error, String str) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onVideoURLRouteFailed(error, str);
        }
    }

    @Override
    public void onRenderStart(TTVideoEngine videoEngine) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onRenderStart(videoEngine);
        }
    }

    @Override
    public void onCompletion(TTVideoEngine videoEngine) {
        // For a non-looping video, the pending progress tick is cancelled; a looping one keeps
        // ticking.
        if (!videoEngine.getLooping(false)) {
            Handler handlerInstance = this.handler;
            if (handlerInstance != null) {
                handlerInstance.removeMessages(201);
            }
        }

        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onCompletion(videoEngine);
        }
        // The host hears completion after the callback does.
        if (this.controllerHost != null) {
            ((VideoHost) this.controllerHost).onCompletion();
        }
    }

    @Override
    public void onABRPredictBitrate(int i, int i2) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onABRPredictBitrate(i, i2);
        }
    }

    @Override
    public void onFrameDraw(int i, Map map) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onFrameDraw(i, map);
        }
    }

    @Override
    public void onFrameAboutToBeRendered(TTVideoEngine videoEngine, int i, long j, long j2, Map<Integer, String> map) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onFrameAboutToBeRendered(videoEngine, i, j, j2, map);
        }
    }

    @Override
    public void onLoadStateChanged(TTVideoEngine engine, int state) {
        LynxLog.c(1, "VideoController", "onLoadStateChanged:" + state);
        // States 1, 2 and 3 are only logged here; every state, listed or not, is still forwarded.
        switch (state) {
            case 1:
                LynxLog.c(1, "VideoController", "load_state_changed -> playable");
                LynxLog.c(1, "VideoController", "onBufferEnd");
                break;
            case 3:
                LynxLog.c(1, "VideoController", "load_state_changed -> error");
                break;
            case 2:
                LynxLog.c(1, "VideoController", "load_state_changed -> stalled");
                LynxLog.c(1, "VideoController", "onBufferStart");
                break;
        }

        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onLoadStateChanged(engine, state);
        }
    }

    @Override
    public void onStreamChanged(TTVideoEngine engine, int state) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onStreamChanged(engine, state);
        }
    }

    @Override
    public void onPlaybackStateChanged(TTVideoEngine engine, int state) {
        String logMsg;
        // State 1 starts the progress loop and keeps the screen on, and state 3 cancels pending
        // ticks. States 0 and 2 are only logged; the loop then ends on its next tick because
        // isPlaying turns false.
        switch (state) {
            case 0:
                logMsg = "play_back_state_changed -> stopped";
                LynxLog.c(1, "VideoController", logMsg);
                break;
            case 1:
                LynxLog.c(1, "VideoController", "play_back_state_changed -> playing");

                Handler handlerInstance = this.handler;
                if (handlerInstance != null) {
                    handlerInstance.sendEmptyMessage(201);
                }

                BaseMediaView host = this.controllerHost;
                if (host != null) {
                    ((VideoHost) host).keepScreenOn();
                }
                break;
            case 2:
                logMsg = "play_back_state_changed -> paused";
                LynxLog.c(1, "VideoController", logMsg);
                break;
            case 3:
                LynxLog.c(1, "VideoController", "play_back_state_changed -> error");

                Handler h = this.handler;
                if (h != null) {
                    h.removeMessages(201);
                }
                break;
        }

        if (callback != null) {
            callback.onPlaybackStateChanged(engine, state);
        }
    }

    @Override
    public void onCurrentPlaybackTimeUpdate(TTVideoEngine videoEngine, int i) {
        VideoEngineCallback cb = this.callback;
        if (cb != null) {
            cb.onCurrentPlaybackTimeUpdate(videoEngine, i);
        }
    }
}
