/*
 * Runs a video engine whose public calls are moved onto a dedicated engine looper thread, and
 * whose listener callbacks are moved back onto a callback looper. Setters and playback commands
 * are wrapped in runOnLooperThread, which posts them to the engine HandlerThread when the caller
 * is on another thread and runs them inline otherwise. Queries that must return a value use
 * sendEngineMessage, which blocks on a Condition until MessageHandler writes the answer into the
 * shared mEngineMsgRetValue Parcel. Notifications go through runOnMainLooper or
 * postMainLooperMessage to MyMainLooperHandler, which checks a trace id for some events. The
 * looper pair is started only when looper mode is enabled in the constructor; until then every
 * check returns false, wrapped calls run on the caller's thread, and posted engine messages are
 * dropped.
 */
package com.ss.ttvideoengine;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.ttm.player.AudioProcessor;
import com.ss.ttm.player.IMediaDataSource;
import com.ss.ttm.player.MediaPlayer;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttm.player.TraitObject;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.PlayerStateInfo;
import com.ss.ttvideoengine.model.VideoModel;
import com.ss.ttvideoengine.preloader.TTAVPreloaderItem;
import com.ss.ttvideoengine.setting.SettingsHelper;
import com.ss.ttvideoengine.utils.EngineThreadPool;
import com.ss.ttvideoengine.utils.TTVideoEngineLog;

import java.io.FileDescriptor;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Engine variant that keeps the superclass logic but chooses the thread it runs on. Void commands
 * are queued to the engine looper. Value-returning queries wait for the looper to answer. Listener
 * notifications are handed to the callback looper. Fields that other threads read at once, such as
 * mReleased, mPlaybackParams or the seek position, are written on the calling thread before the
 * real work is queued.
 */
final class TTVideoEngineAsyncImpl extends TTVideoEngineImplV2 {

    /**
     * Always created, but only started when looper mode is on; while not started all of its checks
     * report false, so calls fall through to direct execution.
     */
    private final TTVideoEngineLooperThread2 mLooperThread;
    /**
     * Guards the heartbeat chain so that a second onMediaPlayerPrepared does not start a second
     * self-rescheduling message 24 loop.
     */
    private boolean mHeartBeatStarted;

    /**
     * Looper mode defaults to the "engine_enable_looper" setting (0 means off), and
     * builder.parameters can override it. Parameter keys read: "callback_looper" (Looper for
     * listener callbacks), "enable_looper" (boolean), "handler_thread" (an existing HandlerThread
     * to reuse) and "handler_thread_not_allow_destroy" (Integer). Values are cast directly, so a
     * value of another type fails with a ClassCastException. A null Boolean under "enable_looper"
     * fails on unboxing.
     */
    public TTVideoEngineAsyncImpl(TTVideoEngineInterface.Builder builder) {
        super(builder);
        Map<String, Object> map = builder.parameters;
        mLooperThread = new TTVideoEngineLooperThread2(this);
        // Example: the setting is 0 but parameters hold enable_looper=true, so the looper still
        // starts; the map is checked after this line and wins.
        mEnableLooperThread = SettingsHelper.helper().getVodInt("engine_enable_looper", 0) != 0;
        Looper looper = null;
        HandlerThread handlerThread = null;
        // A null looper is allowed; start() then uses the constructing thread's looper, or the
        // main looper when that thread has none.
        if (map != null && map.containsKey("callback_looper")) {
            looper = (Looper) map.get("callback_looper");
        }
        if (map != null && map.containsKey("enable_looper")) {
            mEnableLooperThread = (boolean) map.get("enable_looper");
        }
        // handler_thread and the no-destroy flag are only read in looper mode, because nothing
        // else uses them.
        if (mEnableLooperThread) {
            if (map != null && map.containsKey("handler_thread")) {
                handlerThread = (HandlerThread) map.get("handler_thread");
            }
            if (map != null && map.containsKey("handler_thread_not_allow_destroy")) {
                // Must be set before start() and applies only when handler_thread is also given;
                // closeEngineLooperThread then leaves the injected looper running.
                mLooperThread.setIntValue(0, (Integer) map.get("handler_thread_not_allow_destroy"));
            }
            mLooperThread.start(handlerThread, looper);
        }

    }

    /**
     * Runs on the engine looper when MessageHandler receives message 24. The delay comes from
     * config key 657, falling back to mHeartBeatInterval. The chain ends once
     * postEngineMessageDelay drops the message, which happens when mPlaybackInfo.mState is 5 or
     * after the handler has been cleared by closeEngineLooperThread.
     */
    public void _doHeartBeatThings() {
        mDataLoaderComponent.doHeartBeatThings();
        // Reschedule the next heartbeat on the engine looper.
        mLooperThread.postEngineMessageDelay(24, getConfigInt(657, mHeartBeatInterval));
    }

    /**
     * The superclass cleanup runs first, on whatever thread calls this method. Closing afterwards
     * clears the engine handler, so later checkEngineLooperThread calls return false and any
     * remaining calls run inline.
     */
    @Override
    public void _doReleaseCommon() {
        super._doReleaseCommon();
        mLooperThread.closeEngineLooperThread();
    }

    /**
     * Moves the DNS result onto the engine looper so it is handled on the same thread as the other
     * queued engine commands.
     */
    @Override
    public void _parseDNSComplete(String str) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super._parseDNSComplete(str));
    }

    /**
     * Same thread hop as _parseDNSComplete, here for IP parsing of the video model.
     */
    @Override
    public void _parseIPAddress(IVideoModel iVideoModel) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super._parseIPAddress(iVideoModel));
    }

    /**
     * j is the wait limit handed to the thread pool or to sendEngineMessage; with the message
     * path, j <= 0 waits without limit. When the caller is off the engine looper, the surface is
     * set either on a pool thread (mEnableSetSurfaceInIndependentThread > 0) or by blocking
     * message 54. On the engine looper, or without looper mode, z picks a pool thread over inline
     * execution. A TimeoutException from the pool sets player int option 35001 to 1.
     */
    @Override
    public void _setSurfaceSync(final Surface surface, final long j, final boolean z) {
        // Timestamp of the last null surface, recorded on the caller thread before any hand-off so
        // it is set even if the hand-off times out.
        if (surface == null) {
            mLastSetSurfaceNullTime = System.currentTimeMillis();
        }
        try {
            if (mLooperThread.checkEngineLooperThread(false)) {
                if (mEnableSetSurfaceInIndependentThread > 0) {
                    EngineThreadPool.addExecuteTaskSync(() -> _doSetSurface(surface), j);
                } else {
                    // A false return means the wait timed out, or the message was dropped, before
                    // message 54 was handled; only a lost non-null surface is recorded in
                    // mSetValidSurfaceTimeout.
                    if (!mLooperThread.sendEngineMessage(54, j, 0, 0, surface) && surface != null) {
                        mSetValidSurfaceTimeout = 1;
                    }
                }
            } else if (z) {
                EngineThreadPool.addExecuteTaskSync(() -> _doSetSurface(surface), j);
            } else {
                _doSetSurface(surface);
            }
        } catch (TimeoutException e) {
            if (mMediaPlayer != null) {
                mMediaPlayer.setIntOption(35001, 1);
            }
        }
    }

    /**
     * Returns the listener's verdict on a fetched video model. When the callback looper is a
     * different thread and config key 558 (fallback mWaitForFetchInfoResult) is nonzero, it blocks
     * on sendMainLooperMessage 411 and reads the int MyMainLooperHandler wrote; 1 means true.
     * Without waiting it only posts message 411 and answers false. Inline, only VideoModel
     * instances reach the listener; any other model gives false.
     */
    @Override
    public boolean checkAndNotifyFetchedVideoInfo(IVideoModel iVideoModel) {
        boolean onVideoInfoResult;
        if (mLooperThread.checkSendMainLooper()) {
            if (getConfigInt(558, mWaitForFetchInfoResult ? 1 : 0) != 0) {
                mLooperThread.sendMainLooperMessage(411, 0, 0, iVideoModel);
                // The handler writes at position 0, so the Parcel is rewound before reading.
                mLooperThread.mMainMsgRetValue.setDataPosition(0);
                onVideoInfoResult = mLooperThread.mMainMsgRetValue.readInt() == 1;
            } else {
                mLooperThread.postMainLooperMessage(411, 0, 0, iVideoModel);
                onVideoInfoResult = false;
            }
        } else if (iVideoModel instanceof VideoModel) {
            onVideoInfoResult = mVideoInfoListener.onFetchedVideoInfo((VideoModel) iVideoModel);
        } else {
            onVideoInfoResult = false;
        }
        return onVideoInfoResult;
    }

    @Override
    public void createPlayerAsync() {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.createPlayerAsync());
    }

    /**
     * Returns -1 when the blocking message 151 fails or times out; the timeout is config key 950
     * with fallback mSendEngineMsgTimeout. Passing true makes the check return false while a
     * blocking main-looper send is in progress, and mGetPositionSkipLooper forces the inline path
     * as well. In both cases _doGetCurrentPlaybackTime runs on the calling thread.
     */
    @Override
    public int doGetCurrentPlaybackTime() {
        int currentPlaybackTime = -1;
        if (!mGetPositionSkipLooper && mLooperThread.checkEngineLooperThread(true)) {
            if (mLooperThread.sendEngineMessage(151, getConfigInt(950, mSendEngineMsgTimeout))) {
                // MessageHandler case 151 wrote the int at position 0; rewinding makes readInt
                // return that value.
                mLooperThread.mEngineMsgRetValue.setDataPosition(0);
                currentPlaybackTime = mLooperThread.mEngineMsgRetValue.readInt();
            }
        } else {
            currentPlaybackTime = _doGetCurrentPlaybackTime();
        }
        return currentPlaybackTime;
    }

    /**
     * Error is delivered on the callback looper, or inline when the caller is already there.
     */
    @Override
    public void doNotifyError(com.ss.ttvideoengine.utils.Error error) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onError(error));
    }

    /**
     * Switching goes through _switchToResolution on the engine looper; it is never run on the
     * caller's thread while the looper is active.
     */
    @Override
    public void doSwitchToResolution(Resolution resolution, Map<Integer, String> map) {
        mLooperThread.runOnLooperThread(() -> _switchToResolution(resolution, map));
    }

    @Override
    public void forceDraw() {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.forceDraw());
    }

    /**
     * Off the engine looper it sends message 154 with timeout -1, so the wait has no limit. The
     * handler calls getPlayErrorInfo on the engine thread, where checkEngineLooperThread is false,
     * so super.getPlayErrorInfo supplies the JSON. It is passed back as a string through
     * writeValue/readValue. A failed send, an empty or null string, or unparsable JSON all return
     * null.
     */
    @Override
    public JSONObject getPlayErrorInfo() {
        JSONObject jSONObject;
        if (mLooperThread.checkEngineLooperThread(true)) {
            if (!mLooperThread.sendEngineMessage(154, -1)) {
                return null;
            }
            mLooperThread.mEngineMsgRetValue.setDataPosition(0);
            String str = (String) mLooperThread.mEngineMsgRetValue.readValue(TTVideoEngineAsyncImpl.class.getClassLoader());
            if (TextUtils.isEmpty(str)) {
                return null;
            }
            try {
                jSONObject = new JSONObject(str);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        } else {
            jSONObject = super.getPlayErrorInfo();
        }
        return jSONObject;
    }

    @Override
    public boolean isMute() {
        boolean z = false;
        // Fast path: the cached mIsMute is returned unless mState is 3 and either mShouldPlay is
        // set or mPlaybackState is 2. Example: mState 3, mShouldPlay false and mPlaybackState 1
        // return the cached flag without touching the looper.
        if (mPlaybackInfo.mState != 3 || (!mPlaybackInfo.mShouldPlay && mPlaybackState != 2)) {
            return mIsMute;
        }
        if (mLooperThread.checkEngineLooperThread(true)) {
            // Message 155 waits without a time limit; if the send is refused or the state reaches
            // 5, the cached flag is the answer.
            if (!mLooperThread.sendEngineMessage(155, -1)) {
                return mIsMute;
            }
            mLooperThread.mEngineMsgRetValue.setDataPosition(0);
            if (mLooperThread.mEngineMsgRetValue.readInt() == 1) {
                z = true;
            }
            return z;
        }
        return super.isMute();
    }

    /**
     * The listener receives the arguments in reverse order: i2 first, then i.
     */
    @Override
    public void notifyABRPredictBitrate(final int i, final int i2) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onABRPredictBitrate(i2, i));
    }

    @Override
    public void notifyAVBadInterlaced(final Map map) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onAVBadInterlaced(map));
    }

    @Override
    public void notifyBufferEnd(final int i) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onBufferEnd(i));
    }

    /**
     * On the posting path, action and the current trace id go into a map under message 415.
     * MyMainLooperHandler can then check the trace id it was posted with against the one current
     * at delivery.
     */
    @Override
    public void notifyBufferStart(int arg1, int arg2, int action) {
        if (mLooperThread.checkSendMainLooper()) {
            HashMap hashMap = new HashMap();
            hashMap.put("bufferStartAction", action);
            hashMap.put("traceid", mPlaybackInfo.mTraceId);
            mLooperThread.postMainLooperMessage(415, arg1, arg2, hashMap);
        } else {
            mListenerCompact.onBufferStart(arg1, arg2, action);
        }
    }

    @Override
    public void notifyBufferingUpdate(final int i) {
        // The listener call may be queued, but _doMetrics runs right away on the calling thread
        // and does not wait for it.
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onBufferingUpdate(mEngineWrapper, i));
        _doMetrics();
    }

    @Override
    public void notifyCompletion() {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onCompletion(mEngineWrapper));
    }

    @Override
    public void notifyCurrentPlaybackPosition(final int i) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onCurrentPlaybackTimeUpdate(mEngineWrapper, i));
    }

    /**
     * Nothing is queued when no info listener is set. With a separate callback looper, z=true
     * posts message 412 there; z=false hands message 412 to postEngineMessage instead.
     */
    @Override
    public void notifyEngineInfo(final VideoEngineInfos videoEngineInfos, boolean z) {
        if (mVideoEngineInfoListener == null) {
            return;
        }
        if (mLooperThread.checkSendMainLooper()) {
            if (z) {
                mLooperThread.postMainLooperMessage(412, 0, 0, videoEngineInfos);
            } else {
                mLooperThread.postEngineMessage(412, 0, 0, videoEngineInfos);
            }
        } else {
            mVideoEngineInfoListener.onVideoEngineInfos(videoEngineInfos);
        }
    }

    @Override
    public void notifyFetchedVideoInfo(final IVideoModel iVideoModel) {
        // The listener must be present when this is called; the cast to VideoModel happens inside
        // the runnable when it runs.
        if (mVideoInfoListener == null) {
            return;
        }
        mLooperThread.runOnMainLooper(() -> mVideoInfoListener.onFetchedVideoInfo((VideoModel) iVideoModel));
    }

    @Override
    public void notifyFirstAVSyncFrame() {
        // Superclass handling of the first A/V sync frame is moved to the callback looper as a
        // whole.
        mLooperThread.runOnMainLooper(() -> TTVideoEngineAsyncImpl.super.notifyFirstAVSyncFrame());
    }

    @Override
    public void notifyFrameAboutToBeRendered(final int i, final long j, final long j2, final Map<Integer, String> map) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onFrameAboutToBeRendered(mEngineWrapper, i, j, j2, map));
    }

    @Override
    public void notifyLoadStateChanged(final int i) {
        // The whole superclass load-state handling runs on the callback looper, not only the
        // listener call.
        mLooperThread.runOnMainLooper(() -> TTVideoEngineAsyncImpl.super.notifyLoadStateChanged(i));
    }

    @Override
    public void notifyPlaybackStateChanged(final int i, final PlayerStateInfo playerStateInfo) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onPlaybackStateChanged(mEngineWrapper, i, playerStateInfo));
    }

    @Override
    public void notifyPrepare() {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onPrepare(mEngineWrapper));
    }

    @Override
    public void notifyPrepared() {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onPrepared(mEngineWrapper));
    }

    @Override
    public void notifyReadyForDisplay() {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onReadyForDisplay(mEngineWrapper));
    }

    @Override
    public void notifyRefreshSurface() {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onRefreshSurface(mEngineWrapper));
    }

    /**
     * The trace id is captured now and compared by MyMainLooperHandler case 406 at delivery.
     * Example: posted with id A, but a new playback set id B before delivery, so the event is
     * logged and dropped.
     */
    @Override
    public void notifyRenderStart() {
        if (mLooperThread.checkSendMainLooper()) {
            mLooperThread.postMainLooperMessage(406, 0, 0, mPlaybackInfo.mTraceId);
        } else {
            mListenerCompact.onRenderStart(mEngineWrapper);
        }
    }

    @Override
    public void notifySARChanged(final int i, final int i2) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onSARChanged(i, i2));
    }

    @Override
    public void notifySecondFrame() {
        // Superclass second-frame handling runs on the callback looper.
        mLooperThread.runOnMainLooper(() -> TTVideoEngineAsyncImpl.super.notifySecondFrame());
    }

    /**
     * The null check happens now, but the runnable reads mSeekCompletionListener when it runs; a
     * seekTo in between changes which listener gets this result.
     */
    @Override
    public void notifySeekCompletion(final boolean z) {
        if (mSeekCompletionListener == null) {
            return;
        }
        mLooperThread.runOnMainLooper(() -> mSeekCompletionListener.onCompletion(z));
    }

    @Override
    public void notifyStreamChanged(final int i) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onStreamChanged(mEngineWrapper, i));
    }

    @Override
    public void notifyVideoSizeChanged(final int i, final int i2) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onVideoSizeChanged(mEngineWrapper, i, i2));
    }

    @Override
    public void notifyVideoStatusException(final int i) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onVideoStatusException(i));
    }

    @Override
    public void notifyVideoStreamBitrateChanged(final int i, final Resolution resolution) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onVideoStreamBitrateChanged(resolution, i));
    }

    @Override
    public void notifyVideoURLRouteFailed(final com.ss.ttvideoengine.utils.Error error) {
        mLooperThread.runOnMainLooper(() -> mListenerCompact.onVideoURLRouteFailed(error, mAPIString));
    }

    /**
     * The first prepare with heartbeat enabled posts message 24, which calls _doHeartBeatThings,
     * and that method keeps re-posting itself. Later prepares skip this because of
     * mHeartBeatStarted.
     */
    @Override
    public void onMediaPlayerPrepared(MediaPlayer mPlayer) {
        super.onMediaPlayerPrepared(mPlayer);
        if (mEnableHeartBeat && !mHeartBeatStarted) {
            mLooperThread.postEngineMessage(24);
            mHeartBeatStarted = true;
        }
    }

    @Override
    public void pause() {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.pause());
    }

    @Override
    public void pauseByInterruption() {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.pauseByInterruption());
    }

    @Override
    public void play() {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.play());
    }

    @Override
    public void prepare() {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.prepare());
    }

    /**
     * These flags are written on the caller's thread before the queued super.release runs, so
     * reads made in the meantime already see the engine as stopping and unprepared.
     */
    @Override
    public void release() {
        mPlaybackInfo.mShouldStop = true;
        mPrepared = false;
        mReleased = true;
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.release());
    }

    /**
     * Same immediate flag update as release, followed by the asynchronous superclass release on
     * the engine looper.
     */
    @Override
    public void releaseAsync() {
        mPlaybackInfo.mShouldStop = true;
        mPrepared = false;
        mReleased = true;
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.releaseAsync());
    }

    @Override
    public void saveEvent() {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.saveEvent());
    }

    /**
     * The listener is stored before the seek is queued. When a player exists and playback has
     * started, the reported position is moved to i at once, so position reads made before _seekTo
     * runs on the looper return the target.
     */
    @Override
    public void seekTo(final int i, SeekCompletionListener listener) {
        TTVideoEngineLog.i("TTVideoEngine", "seek to time:" + i);
        mSeekCompletionListener = listener;
        if (mMediaPlayer != null && mPlaybackInfo.mStarted) {
            _updateCurrentPlaybackPosition(i, false);
        }
        mLooperThread.runOnLooperThread(() -> _seekTo(i, false));
    }

    @Override
    public void setAsyncInit(boolean z, int i) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setAsyncInit(z, i));
    }

    @Override
    public void setAudioProcessor(final AudioProcessor audioProcessor) {
        // Only mAsyncSetAudioProcessor equal to 1 moves this to the engine looper; any other value
        // sets the processor on the calling thread.
        if (mAsyncSetAudioProcessor == 1) {
            mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setAudioProcessor(audioProcessor));
        } else {
            super.setAudioProcessor(audioProcessor);
        }
    }

    @Override
    public void setCustomHeader(final String str, final String str2) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setCustomHeader(str, str2));
    }

    @Override
    public void setDataSource(final IMediaDataSource iMediaDataSource) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setDataSource(iMediaDataSource));
    }

    @Override
    public void setDataSource(final FileDescriptor fileDescriptor, final long j, final long j2) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setDataSource(fileDescriptor, j, j2));
    }

    @Override
    public void setDirectURL(final String str) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setDirectURL(str));
    }

    @Override
    public void setDirectURL(final String str, final String str2) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setDirectURL(str, str2));
    }

    @Override
    public void setDirectUrlUseDataLoader(final DirectUrlItem directUrlItem) {
        // The item is unpacked into the four-argument overload, carrying its CDN expiry time; the
        // fields are read when the runnable runs.
        mLooperThread.runOnLooperThread(() -> setDirectUrlUseDataLoader(directUrlItem.allUrls(), directUrlItem.fileKey(), directUrlItem.vid(), directUrlItem.cdnExpiredTime()));
    }

    @Override
    public void setDirectUrlUseDataLoader(final String[] strArr, final String str, final String str2) {
        // The three-argument form calls the four-argument overload with expiry 0 on the engine
        // looper.
        mLooperThread.runOnLooperThread(() -> setDirectUrlUseDataLoader(strArr, str, str2, 0L));
    }

    @Override
    public void setDirectUrlUseDataLoaderByFilePath(final String str, final String str2) {
        // An empty or null path is ignored on the caller's thread; otherwise it is wrapped in a
        // one-element array for the array overload.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        mLooperThread.runOnLooperThread(() -> {
            setDirectUrlUseDataLoaderByFilePath(new String[]{str}, str2);
        });
    }

    @Override
    public void setIntOption(final int i, final int i2) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setIntOption(i, i2));
    }

    @Override
    public void setIsMute(final boolean z) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setIsMute(z));
    }

    @Override
    public void setLocalURL(final String str) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setLocalURL(str));
    }

    @Override
    public void setLongOption(final int i, final long j) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setLongOption(i, j));
    }

    @Override
    public void setLooping(final boolean z) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setLooping(z));
    }

    @Override
    public void setMirrorHorizontal(final boolean z) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setMirrorHorizontal(z));
    }

    @Override
    public void setMirrorVertical(final boolean z) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setMirrorVertical(z));
    }

    @Override
    public void setObjectOption(final int i, final Object obj) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setObjectOption(i, obj));
    }

    @Override
    public void setPlayAPIVersion(final int i, final String str) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setPlayAPIVersion(i, str));
    }

    @Override
    public void setPlayAuthToken(final String str) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setPlayAuthToken(str));
    }

    @Override
    public void setPlayAuthToken(final String str, int i) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setPlayAuthToken(str, i));
    }

    @Override
    public void setPlayItem(TTVideoEnginePlayItem item) {
        if (item == null) {
            // A null item returns here, before anything is queued.
            return;
        }
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setPlayItem(item));
    }

    @Override
    public void setPlaybackParams(final PlaybackParams playbackParams) {
        if (playbackParams != null) {
            TTVideoEngineLog.d("TTVideoEngine", "setPlaybackParams:" + playbackParams + ", speed:" + playbackParams.getSpeed() + ", pitch:" + playbackParams.getPitch());
        }
        // Stored at once so getters see the new params; applying them to the player happens later
        // on the engine looper.
        mPlaybackParams = playbackParams;
        mLooperThread.runOnLooperThread(() -> _doSetPlaybackParams(playbackParams));
    }

    /**
     * i becomes msg.arg1 and reaches _doSetPlayerSurface as its second argument. i2 == 1 blocks on
     * message 56 with the config 950 timeout; any other i2 only posts it. On the engine looper, or
     * without looper mode, it runs inline.
     */
    @Override
    public void setPlayerSurface(Surface surface, int i, int i2) {
        if (mLooperThread.checkEngineLooperThread(false)) {
            if (i2 == 1) {
                mLooperThread.sendEngineMessage(56, getConfigInt(950, mSendEngineMsgTimeout), i, 0, surface);
            } else {
                mLooperThread.postEngineMessage(56, i, 0, surface);
            }
        } else {
            _doSetPlayerSurface(surface, i);
        }
    }

    @Override
    public void setPreloaderItem(TTAVPreloaderItem item) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setPreloaderItem(item));
    }

    @Override
    public void setRotation(final int i) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setRotation(i));
    }

    @Override
    public void setStringOption(final int i, final String str) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setStringOption(i, str));
    }

    @Override
    public void setSubDesInfoModel(final SubDesInfoModelProvider subDesInfoModelProvider) {
        // The field is assigned on the engine looper, so code running there sees the model in
        // queue order with earlier commands.
        mLooperThread.runOnLooperThread(() -> mSubDesInfoModel = subDesInfoModelProvider);
    }

    @Override
    public void setSurface(final Surface surface) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setSurface(surface));
    }

    @Override
    public void setSurfaceHolder(final SurfaceHolder surfaceHolder, final boolean z) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setSurfaceHolder(surfaceHolder, z));
    }

    /**
     * Same blocking pattern as _setSurfaceSync, using message 55 with arg1 0. MessageHandler
     * therefore calls doSetSurfaceHolder(holder, false), which matches the inline call.
     */
    @Override
    public void setSurfaceHolderSync(final SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            mLastSetSurfaceNullTime = System.currentTimeMillis();
        }
        if (mLooperThread.checkEngineLooperThread(false)) {
            if (!mLooperThread.sendEngineMessage(55, getConfigInt(950, mSendEngineMsgTimeout), 0, 0, surfaceHolder) && surfaceHolder != null) {
                mSetValidSurfaceTimeout = 1;
            }
        } else {
            doSetSurfaceHolder(surfaceHolder, false);
        }
    }

    @Override
    public void setTestSpeedEnable(final int i, final TestNetSpeedListener testNetSpeedListener) {
        // Mode and listener are stored at once; the superclass setup, which receives the same
        // values, runs later on the looper.
        mTestNetSpeed = i;
        mTestNetSpeedListener = testNetSpeedListener;
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setTestSpeedEnable(i, testNetSpeedListener));
    }

    @Override
    public void setTraitObject(final int i, final TraitObject traitObject) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setTraitObject(i, traitObject));
    }

    @Override
    public void setUnSupportSampleRates(final int[] iArr) {
        // Engines that are not using the in-house player drop the request before queuing anything.
        if (!isInHousePlayer()) {
            return;
        }
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setUnSupportSampleRates(iArr));
    }

    @Override
    public void setVideoID(final String str) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setVideoID(str));
    }

    @Override
    public void setVideoModel(final IVideoModel iVideoModel) {
        // Null models are ignored before queuing.
        if (iVideoModel == null) {
            return;
        }
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setVideoModel(iVideoModel));
    }

    @Override
    public void setVolume(final float f, final float f2) {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.setVolume(f, f2));
    }

    @Override
    public void start() {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.start());
    }

    @Override
    public void stop() {
        mLooperThread.runOnLooperThread(() -> TTVideoEngineAsyncImpl.super.stop());
    }

    /**
     * Answer defaults to true: a refused or timed-out message 156 (unbounded wait) returns true.
     * Otherwise it returns true only if the handler wrote 1.
     */
    @Override
    public boolean supportByteVC1Playback() {
        boolean z = true;
        if (mLooperThread.checkEngineLooperThread(true)) {
            if (!mLooperThread.sendEngineMessage(156, -1)) {
                return z;
            }
            mLooperThread.mEngineMsgRetValue.setDataPosition(0);
            if (mLooperThread.mEngineMsgRetValue.readInt() != 1) {
                z = false;
            }
        } else {
            z = doSupportByteVC1Playback();
        }
        return z;
    }

    /**
     * Same protocol as supportByteVC1Playback, using message 157 and doSupportByteVC2Playback.
     */
    @Override
    public boolean supportByteVC2Playback() {
        boolean z = true;
        if (mLooperThread.checkEngineLooperThread(true)) {
            if (!mLooperThread.sendEngineMessage(157, -1)) {
                return z;
            }
            mLooperThread.mEngineMsgRetValue.setDataPosition(0);
            if (mLooperThread.mEngineMsgRetValue.readInt() != 1) {
                z = false;
            }
        } else {
            z = doSupportByteVC2Playback();
        }
        return z;
    }

    /**
     * Owns the engine HandlerThread and the callback-looper handler, and implements posted
     * (fire-and-forget) and sent (blocking) messages. Each sent message carries its own Condition
     * under the "msgCond" key; the handler signals it after writing any result into the shared
     * Parcel.
     */
    public static class TTVideoEngineLooperThread2 {

        /**
         * Conditions of senders currently waiting, guarded by mEngineMsgLock;
         * closeEngineLooperThread signals them all so no caller stays blocked after close.
         */
        private List<Condition> mCondList;

        /**
         * Null before start() and after closeEngineLooperThread; every post checks it through a
         * local copy, because close may clear it on another thread.
         */
        private Handler mEngineMsgHandler;

        /**
         * Guards mCondList, the handler swap in close, and the waits in sendEngineMessage. await
         * releases it while waiting, so other senders and close can still acquire it.
         */
        public Lock mEngineMsgLock;

        /**
         * One Parcel shared by all synchronous engine queries. The handler writes the answer at
         * position 0, and the sender rewinds and reads it after waking.
         */
        Parcel mEngineMsgRetValue;

        /**
         * Set through setIntValue key 0; together with mInjectedMsgThread it keeps close from
         * quitting a looper it did not create.
         */
        boolean mInjectedMsgNotAllowDestroy;

        /**
         * True when start() received an external HandlerThread instead of creating its own
         * "engineMsgLooper" thread.
         */
        boolean mInjectedMsgThread;

        private TTVideoEngineAsyncImpl mEngine;

        private Handler mMainLooperHandler;

        public Lock mMainMsgLock;

        /**
         * Result channel for sendMainLooperMessage; only case 411 writes to it.
         */
        Parcel mMainMsgRetValue;

        private HandlerThread mMessageThread;

        /**
         * True while sendMainLooperMessage waits for the callback looper;
         * checkEngineLooperThread(true) returns false during that window.
         */
        private boolean mIsHandlingMainMsg;

        /**
         * Returns true only when the looper has started, the handler is present and the caller is
         * not already on the engine looper. Example: code already running on the engine thread
         * gets false and runs inline; a sent message queued to its own looper could not be handled
         * while that thread waits.
         */
        public boolean checkEngineLooperThread(boolean ifCheckMainDealling) {
            if (mIsHandlingMainMsg && ifCheckMainDealling) {
                TTVideoEngineLog.i("TTVideoEngineLooperThread", "mIsHandlingMainMsg return false, thread:" + Thread.currentThread());
                return false;
            }
            if (mEngineMsgLock != null) {
                mEngineMsgLock.lock();
                if (mEngineMsgHandler == null || Looper.myLooper() == mEngineMsgHandler.getLooper()) {
                    mEngineMsgLock.unlock();
                    return false;
                }
                mEngineMsgLock.unlock();
                return true;
            }
            return false;
        }

        /**
         * Returns true only when the caller should hand off to the callback looper. It answers
         * false when not started, when the callback looper's thread is dead, or when the caller's
         * looper equals the callback looper. Example: a thread without a looper is treated as the
         * main looper, so with a main-looper callback it gets false and runs the callback itself.
         */
        public boolean checkSendMainLooper() {
            if (mEngineMsgHandler == null) {
                return false;
            }
            if (mMainLooperHandler != null && mMainLooperHandler.getLooper() != null && mMainLooperHandler.getLooper().getThread() != null && !mMainLooperHandler.getLooper().getThread().isAlive()) {
                TTVideoEngineLog.w("TTVideoEngineLooperThread", "main looper thread is not alive, return false");
                return false;
            }
            Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
            if (mMainLooperHandler == null || mMainLooperHandler.getLooper() == looper) {
                if (mMainLooperHandler != null) {
                    TTVideoEngineLog.d("TTVideoEngineLooperThread", "mainHandler looper:" + mMainLooperHandler.getLooper());
                }
                return false;
            }
            return true;
        }

        /**
         * Runs under mEngineMsgLock so no sender can register or enqueue halfway through.
         * removeCallbacksAndMessages(null) also drops pending runnables and the delayed heartbeat.
         * The callback-looper handler is left untouched.
         */
        public void closeEngineLooperThread() {
            TTVideoEngineLog.d("TTVideoEngineLooperThread", " closeEngineLooperThread, handlerThread:" + this.mMessageThread + " ---TTVideoEnginePool");
            if (mEngineMsgLock != null) {
                mEngineMsgLock.lock();
                // Wake up every caller still blocked in sendEngineMessage.
                if (mCondList != null && !mCondList.isEmpty()) {
                    for (int i = 0; i < mCondList.size(); i++) {
                        mCondList.get(i).signalAll();
                    }
                    mCondList.clear();
                }
                if (mEngineMsgHandler != null) {
                    mEngineMsgHandler.removeCallbacksAndMessages(null);
                    Looper looper = mEngineMsgHandler.getLooper();
                    // An injected thread may be flagged as not to be destroyed here.
                    if (mInjectedMsgThread && mInjectedMsgNotAllowDestroy) {
                        looper = null;
                    }
                    if (looper != null) {
                        looper.quit();
                    }
                    // Clearing the handler makes isStarted false and makes all later posts and
                    // sends do nothing.
                    mEngineMsgHandler = null;
                }
                mEngineMsgLock.unlock();
            }
        }

        public boolean isStarted() {
            return mEngineMsgHandler != null;
        }

        /**
         * Each sent message owns its own condition, so one signal wakes its single waiter. Posted
         * messages carry no condition and are skipped.
         */
        public void notifyMsgComplete(Lock lock, Condition condition) {
            if (condition != null) {
                lock.lock();
                condition.signal();
                lock.unlock();
            }
        }

        public void postEngineMessage(int msgId) {
            postEngineMessage(msgId, 0, 0, null);
        }

        public void postEngineMessage(int msgId, int arg1) {
            postEngineMessage(msgId, arg1, 0, null);
        }

        public void postEngineMessage(int msgId, int arg1, int arg2) {
            postEngineMessage(msgId, arg1, arg2, null);
        }

        public void postEngineMessage(int msgId, int arg1, int arg2, Object obj) {
            postEngineMessage(msgId, arg1, arg2, obj, null);
        }

        public void postEngineMessage(int msgId, int arg1, int arg2, Object obj, Object obj2) {
            postEngineMessage(msgId, arg1, arg2, obj, obj2, null);
        }

        /**
         * Fire-and-forget: the map stores obj under "paramObj", obj2 under "paramObj1" and
         * deadline under "paramObj2". Nothing is sent when mState is 5 or the handler is gone.
         * MessageHandler reads only "paramObj" and "msgCond" from it.
         */
        public void postEngineMessage(int msgId, int arg1, int arg2, Object obj, Object obj2, Object deadline) {
            if (mEngine.mPlaybackInfo.mState == 5) {
                return;
            }
            Handler handler = mEngineMsgHandler;
            if (handler != null) {
                Map msgParam = new HashMap();
                msgParam.put("paramObj", obj);
                if (obj2 != null) {
                    msgParam.put("paramObj1", obj2);
                }
                if (deadline != null) {
                    msgParam.put("paramObj2", deadline);
                }
                Message msg = handler.obtainMessage(msgId, arg1, arg2);
                msg.obj = msgParam;
                msg.sendToTarget();
            }
        }

        public void postEngineMessageDelay(int msgId, int delayMs) {
            postEngineMessageDelay(msgId, 0, 0, null, null, delayMs);
        }

        /**
         * The Message is not queued itself. It is wrapped in RunnableMsgHandler and posted with
         * delayMs, so handleMessage is called directly when the delay ends, still on the engine
         * looper.
         */
        public void postEngineMessageDelay(int msgId, int arg1, int arg2, Object obj, Object obj2, int delayMs) {
            if (mEngine.mPlaybackInfo.mState == 5) {
                return;
            }

            Handler handler = mEngineMsgHandler;
            if (handler != null) {
                Map msgParam = new HashMap();
                msgParam.put("paramObj", obj);
                if (obj2 != null) {
                    msgParam.put("paramObj1", obj2);
                }
                Message msg = handler.obtainMessage(msgId, arg1, arg2);
                msg.obj = msgParam;
                handler.postDelayed(new TTVideoEngineLooperThread2.RunnableMsgHandler(mEngineMsgHandler, msg), delayMs);
            }
        }

        public void postMainLooperMessage(int msgId, int arg1, int arg2, Object obj) {
            postMainLooperMessage(msgId, arg1, arg2, obj, null);
        }

        /**
         * Unlike the engine posts, this does not check mState, so callbacks can still be queued in
         * state 5.
         */
        public void postMainLooperMessage(int msgId, int arg1, int arg2, Object obj, Object obj2) {
            Handler handler = mMainLooperHandler;
            if (handler != null) {
                Map msgParam = new HashMap();
                msgParam.put("paramObj", obj);
                if (obj2 != null) {
                    msgParam.put("paramObj1", obj2);
                }

                Message msg = handler.obtainMessage(msgId, arg1, arg2);
                msg.obj = msgParam;
                msg.sendToTarget();
            }
        }

        /**
         * Runs inline when the caller is on the engine looper or looper mode is off. Otherwise the
         * runnable is queued, and it is silently dropped when mState is 5 or the handler was
         * cleared meanwhile. The false argument ignores mIsHandlingMainMsg.
         */
        public void runOnLooperThread(Runnable runnable) {
            if (checkEngineLooperThread(false)) {
                if (mEngine.mPlaybackInfo.mState == 5) {
                    return;
                }
                Handler handler = mEngineMsgHandler;
                if (handler != null) {
                    handler.post(runnable);
                }
            } else {
                runnable.run();
            }
        }

        /**
         * Mirrors runOnLooperThread for the callback looper. Inline execution happens on the
         * caller's thread whenever checkSendMainLooper is false, including when the caller has no
         * looper while the callback looper is main.
         */
        public void runOnMainLooper(Runnable runnable) {
            if (checkSendMainLooper()) {
                if (mEngine.mPlaybackInfo.mState == 5) {
                    return;
                }

                Handler handler = mMainLooperHandler;
                if (handler != null) {
                    handler.post(runnable);
                }
            } else {
                runnable.run();
            }
        }

        /**
         * Shorthand overloads that fill arg1, arg2, obj, endTime and first with 0, null and false.
         */
        public boolean sendEngineMessage(int msgId, long timeout) {
            return sendEngineMessage(msgId, timeout, 0, 0, null);
        }

        public boolean sendEngineMessage(int msgId, long timeout, int arg1) {
            return sendEngineMessage(msgId, timeout, arg1, 0, null);
        }

        public boolean sendEngineMessage(int msgId, long timeout, int arg1, int arg2) {
            return sendEngineMessage(msgId, timeout, arg1, arg2, null);
        }

        public boolean sendEngineMessage(int msgId, long timeout, int arg1, int arg2, Object obj) {
            return sendEngineMessage(msgId, timeout, arg1, arg2, obj, null);
        }

        public boolean sendEngineMessage(int msgId, long timeout, int arg1, int arg2, Object obj1, Object deadline) {
            return sendEngineMessage(msgId, timeout, arg1, arg2, obj1, deadline, false);
        }

        // Sends a message to the engine looper and blocks until it is handled or the timeout
        // (when positive) elapses; returns false on timeout or once the engine is released.
        public boolean sendEngineMessage(int msgId, long timeout, int arg1, int arg2, Object obj, Object endTime, boolean first) {
            // Checked before locking to avoid work; checked again under the lock because close may
            // run in between.
            if (mEngine.mPlaybackInfo.mState == 5) {
                return false;
            }
            Handler handler = mEngineMsgHandler;
            if (handler != null && mEngineMsgLock != null) {
                Map msgParam = new HashMap();
                boolean ret = true;
                // A fresh condition for each call lets the handler wake exactly this caller
                // through the "msgCond" entry.
                Condition cond = mEngineMsgLock.newCondition();
                Message msg = handler.obtainMessage(msgId, arg1, arg2);
                msgParam.put("paramObj", obj);
                msgParam.put("msgCond", cond);
                if (endTime != null) {
                    msgParam.put("paramObj1", endTime);
                }
                try {
                    mEngineMsgLock.lock();
                    // Under the lock, close cannot run between this check and registering the
                    // condition, so it will see and signal this waiter.
                    if (mEngine.mPlaybackInfo.mState == 5) {
                        return false;
                    }
                    mCondList.add(cond);
                    msg.obj = msgParam;
                    // first=true jumps ahead of already queued messages; the default appends to
                    // the end of the queue.
                    if (first) {
                        handler.sendMessageAtFrontOfQueue(msg);
                    } else {
                        msg.sendToTarget();
                    }
                    // timeout <= 0 waits with no limit. A timed-out wait counts as failure only
                    // while a message with this id is still queued; such messages are then
                    // removed, so none of them runs.
                    if (timeout <= 0) {
                        cond.await();
                    } else if (!cond.await(timeout, TimeUnit.MILLISECONDS) && handler.hasMessages(msgId)) {
                        ret = false;
                        TTVideoEngineLog.i("TTVideoEngineLooperThread", "handle message " + msgId + " timeout " + timeout);
                        handler.removeMessages(msgId);
                    }
                    // A wake-up caused by close, or any wake-up in state 5, is reported as failure
                    // even if the wait itself succeeded.
                    if (mEngine.mPlaybackInfo.mState == 5) {
                        ret = false;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    if (mEngine.mPlaybackInfo.mState == 5) {
                        ret = false;
                    }
                } finally {
                    // Removal happens on every exit path, including the early return in state 5
                    // and interruption, so close never signals a stale condition.
                    mCondList.remove(cond);
                    mEngineMsgLock.unlock();
                }

                return ret;
            }

            return false;
        }

        /**
         * Blocks the caller until MyMainLooperHandler signals, with no timeout. mIsHandlingMainMsg
         * is raised during the wait so that value queries made meanwhile are computed inline.
         */
        public void sendMainLooperMessage(int msgId, int arg1, int arg2, Object obj) {
            Handler handler = mMainLooperHandler;
            if (handler != null) {
                Map msgParam = new HashMap();
                Condition cond = mMainMsgLock.newCondition();
                Message msg = handler.obtainMessage(msgId, arg1, arg2);
                msgParam.put("paramObj", obj);
                msgParam.put("msgCond", cond);

                try {
                    mMainMsgLock.lock();
                    mIsHandlingMainMsg = true;
                    msg.obj = msgParam;
                    msg.sendToTarget();
                    cond.await();
                    mIsHandlingMainMsg = false;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    mMainMsgLock.unlock();
                }
            }
        }

        /**
         * Only key 0 is recognized; any nonzero value sets the no-destroy flag, and other keys are
         * ignored.
         */
        public void setIntValue(int key, int value) {
            if (key == 0) {
                mInjectedMsgNotAllowDestroy = value != 0;
            }
        }

        /**
         * The lock, condition list and result Parcel are created before the handler, so a non-null
         * mEngineMsgHandler always comes with them. An injected HandlerThread is started only if
         * getLooper() is null, which HandlerThread returns for a thread that is not yet alive.
         * getLooper() then blocks until the looper exists.
         */
        public void start(HandlerThread handlerThread, Looper looper) {
            TTVideoEngineLog.i("TTVideoEngineLooperThread", "start, handlerThread:" + handlerThread);
            TTVideoEngineLog.d("TTVideoEngineLooperThread", " start, handlerThread:" + handlerThread + " ---TTVideoEnginePool");
            mEngineMsgLock = new ReentrantLock();
            mCondList = new ArrayList();
            mEngineMsgRetValue = Parcel.obtain();
            if (handlerThread != null) {
                mMessageThread = handlerThread;
                mInjectedMsgThread = true;
            } else {
                mMessageThread = new HandlerThread("engineMsgLooper");
            }

            if (mMessageThread.getLooper() == null) {
                mMessageThread.start();
            }
            mEngineMsgHandler = new TTVideoEngineLooperThread2.MessageHandler(mEngine, mMessageThread.getLooper());

            mMainMsgLock = new ReentrantLock();
            mMainMsgRetValue = Parcel.obtain();

            // A null looper falls back to the calling thread's looper, or the main looper when
            // there is none.
            if (looper == null) {
                looper = Looper.myLooper() == null ? Looper.getMainLooper() : Looper.myLooper();
            }

            mMainLooperHandler = new TTVideoEngineLooperThread2.MyMainLooperHandler(mEngine, looper);
            TTVideoEngineLog.i("TTVideoEngineLooperThread", "enable engine looper thread");
        }

        public TTVideoEngineLooperThread2(TTVideoEngineAsyncImpl engine) {
            this.mEngine = engine;
        }

        /**
         * Runs on the engine looper and holds the engine weakly, so queued messages do not keep a
         * discarded engine reachable.
         */
        public class MessageHandler extends Handler {
            private WeakReference<TTVideoEngineAsyncImpl> mEngineRef;

            /**
             * Uses the constructing thread's looper; start() only uses the two-argument form.
             */
            public MessageHandler(TTVideoEngineAsyncImpl engine) {
                mEngineRef = new WeakReference(engine);
            }

            public MessageHandler(TTVideoEngineAsyncImpl engine, Looper looper) {
                super(looper);
                mEngineRef = new WeakReference(engine);
            }

            @Override
            public void handleMessage(Message msg) {
                TTVideoEngineAsyncImpl engine = mEngineRef.get();
                Condition cond = null;
                if (engine == null) {
                    TTVideoEngineLog.w("TTVideoEngineLooperThread", "engine is null, return.");
                    return;
                }
                Object param = null;
                // Whatever HandlerHook.getMessageObj returns for msg.obj is treated as the
                // parameter map built by the post and send methods.
                if (HandlerHook.getMessageObj(msg.obj) != null) {
                    Map msgParam = (Map) HandlerHook.getMessageObj(msg.obj);
                    if (msgParam.containsKey("msgCond")) {
                        cond = (Condition) msgParam.get("msgCond");
                    }

                    if (msgParam.containsKey("paramObj")) {
                        param = msgParam.get("paramObj");
                    }
                }

                switch (msg.what) {
                    case 24:
                        engine._doHeartBeatThings();
                        break;
                    case 54:
                        engine._doSetSurface((Surface) param);
                        break;
                    case 56:
                        engine._doSetPlayerSurface((Surface) param, msg.arg1);
                        break;
                    case 151: {
                        // Computed here on the engine thread; the sender in
                        // doGetCurrentPlaybackTime reads it from position 0 after waking.
                        int currentPlaybackTime = engine._doGetCurrentPlaybackTime();
                        TTVideoEngineAsyncImpl.TTVideoEngineLooperThread2.this.mEngineMsgRetValue.setDataPosition(0);
                        TTVideoEngineAsyncImpl.TTVideoEngineLooperThread2.this.mEngineMsgRetValue.writeInt(currentPlaybackTime);
                    }
                    break;
                    case 154: {
                        // On this thread checkEngineLooperThread is false, so this call takes the
                        // superclass path instead of sending message 154 again.
                        JSONObject info = engine.getPlayErrorInfo();
                        String str = null;
                        if (info != null) {
                            str = info.toString();
                        }

                        TTVideoEngineAsyncImpl.TTVideoEngineLooperThread2.this.mEngineMsgRetValue.setDataPosition(0);
                        TTVideoEngineAsyncImpl.TTVideoEngineLooperThread2.this.mEngineMsgRetValue.writeValue(str);
                    }
                    break;
                    case 55:
                        // arg1 1 means true; setSurfaceHolderSync always sends 0.
                        engine.doSetSurfaceHolder((SurfaceHolder) param, msg.arg1 == 1);
                        break;
                    case 155:
                        boolean isMute = engine.doIsMute();
                        TTVideoEngineAsyncImpl.TTVideoEngineLooperThread2.this.mEngineMsgRetValue.setDataPosition(0);
                        TTVideoEngineAsyncImpl.TTVideoEngineLooperThread2.this.mEngineMsgRetValue.writeInt(isMute ? 1 : 0);
                        break;
                    case 156:
                        boolean supportByteVC1 = engine.doSupportByteVC1Playback();
                        TTVideoEngineLooperThread2.this.mEngineMsgRetValue.setDataPosition(0);
                        TTVideoEngineLooperThread2.this.mEngineMsgRetValue.writeInt(supportByteVC1 ? 1 : 0);
                        break;
                    case 157:
                        boolean supportByteVC2 = engine.doSupportByteVC2Playback();
                        TTVideoEngineLooperThread2.this.mEngineMsgRetValue.setDataPosition(0);
                        TTVideoEngineLooperThread2.this.mEngineMsgRetValue.writeInt(supportByteVC2 ? 1 : 0);
                        break;
                    default:
                        TTVideoEngineLog.w("TTVideoEngineLooperThread", "unknown message: " + msg.what);
                }

                // Runs after the result is written, so the waiting sender reads a filled Parcel
                // once it wakes.
                notifyMsgComplete(TTVideoEngineAsyncImpl.TTVideoEngineLooperThread2.this.mEngineMsgLock, cond);
            }
        }

        /**
         * Delivers queued listener callbacks on the callback looper, holding the engine weakly.
         * Render start, buffer start and second frame carry a trace id and are checked against the
         * engine's current id before the listener runs.
         */
        public class MyMainLooperHandler extends Handler {
            private WeakReference<TTVideoEngineAsyncImpl> mEngineRef;

            public MyMainLooperHandler(TTVideoEngineAsyncImpl engine, @NonNull Looper looper) {
                super(looper);
                mEngineRef = new WeakReference(engine);
            }

            @Override
            public void handleMessage(Message msg) {
                TTVideoEngineAsyncImpl engine = mEngineRef.get();
                Condition cond = null;
                if (engine == null) {
                    TTVideoEngineLog.w("TTVideoEngineLooperThread", "engine is null, return.");
                    return;
                }
                Object param = null;
                if (HandlerHook.getMessageObj(msg.obj) != null) {
                    Map msgParam = (Map) HandlerHook.getMessageObj(msg.obj);
                    if (msgParam.containsKey("msgCond")) {
                        cond = (Condition) msgParam.get("msgCond");
                    }

                    if (msgParam.containsKey("paramObj")) {
                        param = msgParam.get("paramObj");
                    }
                }

                switch (msg.what) {
                    case 406:
                        // A param that is not a String is skipped without a log.
                        if (param instanceof String) {
                            String traceId = (String) param;
                            if (traceId.equals(engine.mPlaybackInfo.mTraceId)) {
                                engine.mListenerCompact.onRenderStart(engine.mEngineWrapper);
                            } else {
                                TTVideoEngineLog.w("TTVideoEngineLooperThread", "MSG_NOTIFY_RENDER_START engine:" + engine + ", traceId not same, should be:" + traceId + ", now:" + engine.mPlaybackInfo.mTraceId);
                            }
                        }
                        break;
                    case 415:
                        if (param instanceof Map) {
                            Map map = (Map) param;
                            int action = (int) map.get("bufferStartAction");
                            String string = (String) map.get("traceid");
                            if (string == engine.mPlaybackInfo.mTraceId) {
                                engine.mListenerCompact.onBufferStart(msg.arg1, msg.arg2, action);
                            } else {
                                TTVideoEngineLog.w("TTVideoEngineLooperThread", "MSG_NOTIFY_BUFFER_START engine:" + engine + ", traceId not same, should be:" + string + ", now:" + engine.mPlaybackInfo.mTraceId);
                            }
                        }
                        break;
                    case 411:
                        // The cast expects the VideoModel posted by
                        // checkAndNotifyFetchedVideoInfo; the result is written only when a
                        // listener is set.
                        VideoModel videoModel = (VideoModel) param;
                        if (engine.mVideoInfoListener != null) {
                            boolean ret = engine.mVideoInfoListener.onFetchedVideoInfo(videoModel);
                            TTVideoEngineAsyncImpl.TTVideoEngineLooperThread2.this.mMainMsgRetValue.setDataPosition(0);
                            TTVideoEngineAsyncImpl.TTVideoEngineLooperThread2.this.mMainMsgRetValue.writeInt(ret ? 1 : 0);
                        }
                        break;
                    case 412:
                        // Delivery happens only if the info listener is still set when the message
                        // arrives.
                        VideoEngineInfos videoEngineInfos = (VideoEngineInfos) param;
                        if (engine.mVideoEngineInfoListener != null) {
                            engine.mVideoEngineInfoListener.onVideoEngineInfos(videoEngineInfos);
                        }
                        break;
                    case 422:
                        if (param instanceof String) {
                            String traceId = (String) param;
                            if (traceId.equals(engine.mPlaybackInfo.mTraceId)) {
                                engine.mListenerCompact.onVideoSecondFrame(engine.mEngineWrapper);
                            } else {
                                TTVideoEngineLog.w("TTVideoEngineLooperThread", "MSG_NOTIFY_VIDEO_SECOND_FRAME engine:" + engine + ", traceId not same, should be:" + traceId + ", now:" + engine.mPlaybackInfo.mTraceId);
                            }
                        }
                        break;
                    default:
                        TTVideoEngineLog.w("TTVideoEngineLooperThread", "unknown message: " + msg.what);
                }

                // Wakes sendMainLooperMessage; posted messages carry no condition, so nothing is
                // signalled for them.
                notifyMsgComplete(TTVideoEngineAsyncImpl.TTVideoEngineLooperThread2.this.mMainMsgLock, cond);
            }
        }

        /**
         * Lets a delayed post run a prebuilt Message. The handler is held weakly, so a collected
         * handler turns the run into a no-op; the Message stays strongly referenced.
         */
        public class RunnableMsgHandler implements Runnable {
            WeakReference<Handler> msgHandler;

            Message msg;

            public RunnableMsgHandler(Handler handler, Message msg) {
                this.msgHandler = new WeakReference(handler);
                this.msg = msg;
            }

            /**
             * Calls handleMessage directly instead of dispatching the Message, so the Message is
             * never queued or recycled by the looper.
             */
            @Override
            public void run() {
                WeakReference<Handler> weakReference = this.msgHandler;
                if (weakReference != null) {
                    Handler handler = weakReference.get();
                    if (handler != null) {
                        handler.handleMessage(this.msg);
                    }
                }
            }
        }
    }
}
