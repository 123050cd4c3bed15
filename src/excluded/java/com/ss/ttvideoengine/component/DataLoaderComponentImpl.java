/*
 * Connects a playback engine to a media data loader through a bridge object. It builds proxy URLs,
 * records which task keys, file paths and raw key a playback used, and forwards playback events
 * such as render start, seeks, stalls, buffer progress and errors to the loader as typed play-info
 * values. onEngineInit must run first, because it creates the bridge that most other methods
 * dereference without a check. Cache-hit sizes are looked up on a worker thread by
 * MDLCacheSizeRunnable and posted back as what=10 messages to a handler created in onPlay, which
 * turns them into logger fields and listener callbacks.
 */
package com.ss.ttvideoengine.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.mediakit.fetcher.AVMDLURLFetcherBridge;
import com.ss.ttm.player.MediaPlayer;
import com.ss.ttvideoengine.CacheEndListener;
import com.ss.ttvideoengine.EngineAndDataloaderBrokenBridge;
import com.ss.ttvideoengine.EngineAndDataloaderLinkedBridge;
import com.ss.ttvideoengine.EngineGlobalConfig;
import com.ss.ttvideoengine.IEngineAndDataloaderBridge;
import com.ss.ttvideoengine.TTTestSpeedListener;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.TTVideoEngineHelper;
import com.ss.ttvideoengine.fetcher.FetcherMaker;
import com.ss.ttvideoengine.log.IVideoEventLogger;
import com.ss.ttvideoengine.mediasource.MediaSource;
import com.ss.ttvideoengine.mediasource.MediaSourceUtils;
import com.ss.ttvideoengine.mediasource.VideoModelMediaSource;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.subtitle.BaseSubInfoAdapter;
import com.ss.ttvideoengine.utils.EngineThreadPool;
import com.ss.ttvideoengine.utils.Error;
import com.ss.ttvideoengine.utils.TTHelper;
import com.ss.ttvideoengine.utils.TTVideoEngineUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The instance registers itself with the loader through addEngine in mdlUrl and is unregistered
 * through removeEngine in onStop or onRelease. Both calls pass the current raw key.
 */
public class DataLoaderComponentImpl extends BaseEngineComponent implements DataLoaderComponent, CacheEndListener {

    /**
     * Static, so it is shared by every instance in the process. tryRegisterMdlHandle sets it to
     * whether the last successful registration was for player type 5, so a later type-1
     * registration sets it back to false.
     */
    private static boolean mHasRegisterMdlProtoForExo;
    private static boolean mIsFirstOpenEngine = true;
    /**
     * Created from the first context passed to initMDLFetcher and reused by all later instances.
     */
    private static FetcherMaker sFetcherMaker;

    @NonNull
    private final Context mContext;
    /**
     * Null until onEngineInit runs. Only notifyPlayStart and dealMdlNoStart check it for null.
     */
    private IEngineAndDataloaderBridge dataLoaderBridge;
    /**
     * Created lazily by onPlay on TTHelper's looper. MDLCacheSizeRunnable skips posting while it
     * is null, so results computed before the first onPlay are dropped.
     */
    public Handler mHandler;
    /**
     * Only ever set to true, so reportToMdlInfo sends its batch at most once per instance.
     */
    private boolean mReportedMdlInfo;
    public DataLoaderComponentListener mComponentListener;

    /**
     * 使用了MDL ProxyUrl后key
     */
    public ArrayList<String> mUsingDataLoaderPlayTaskKeys = new ArrayList<>();

    /**
     * 使用了MDL ProxyUrl后的filepath
     */
    public ArrayList<String> mUsingDataLoaderPlayFilePaths = new ArrayList<>();

    /**
     * 使用了MDL ProxyUrl后的raw key
     */
    private String mUsingDataLoaderPlayRawKey;

    /**
     * 当前场景，是否需要下发playinfo到p2p
     */
    private int mEnableSetPlayInfoToP2P = 1;

    /**
     * When set, it is preferred over the video id in getPreloadTraceId and passed to
     * getMissReason. onShutdownOldSource clears it.
     */
    public String mMDLGroupId;
    /**
     * Set and read through key 301. When pcdn auto is off, a value above 0 makes
     * isPcdnNeedPlayInfo true.
     */
    private int mP2PCDNType = 0;

    /**
     * Filled by the handler when a result's key equals the preload item id (option 764). onStop
     * resets it to 0.
     */
    public long mSubTitleCacheSize;
    /**
     * Set through key 160. setPlayInfo, sendMdlCacheMsg and the net status updates require a value
     * above 0, while the error-info helpers only test for exactly 0.
     */
    private int mDataLoaderEnable;
    /**
     * Running total of every hit message that matches a recorded file path or task key.
     * sendMdlCacheMsg(false) resets it to 0 before a new round.
     */
    public long mVideoPreloadSize = 0;

    /**
     * Runs on EngineThreadPool and queries one cache size per entry. For each entry it posts a
     * what=10 message with the size in arg1, a miss reason in arg2 and the key or path in obj. The
     * size is cast to int, so values above Integer.MAX_VALUE wrap.
     */
    public class MDLCacheSizeRunnable implements Runnable {
        /**
         * These are snapshots built by sendMdlCacheMsg, so iterating them here does not race with
         * the engine's own lists being cleared.
         */
        private final ArrayList<String> temKeys;
        private final ArrayList<String> temFilePaths;

        public MDLCacheSizeRunnable(ArrayList<String> keys, ArrayList<String> filePaths) {
            temKeys = keys;
            temFilePaths = filePaths;
        }

        @Override
        public void run() {
            // Nothing is queried in state 5, the same state at which the handler stops delivering
            // results.
            if (mPlaybackInfo.mState == 5) {
                return;
            }
            String videoID = mProvider.getMediaSource().getVideoId();
            String groupId = mMDLGroupId;
            // Any recorded file path wins over the key list. In that case the keys are never
            // queried, including a preload item id that sendMdlCacheMsg appended.
            if (null != temFilePaths && temFilePaths.size() > 0) { // linked with ProxyUrl
                for (int i = 0; i < temFilePaths.size(); i++) {
                    String path = temFilePaths.get(i);
                    long cacheFileSize = TTVideoEngine.getCacheFileSizeByFilePath(path);
                    int missReason = 0;
                    // A miss reason is looked up only for an empty cache. The first argument is 0
                    // for path lookups here and 1 for key lookups below.
                    if (cacheFileSize == 0) {
                        missReason = (int) TTVideoEngine.getMissReason(0, path, videoID, groupId);
                    }
                    if (mHandler != null) {
                        // Example: a 5 000 000-byte file at path p gives arg1 5000000, arg2 0 and
                        // obj p.
                        Message msg = Message.obtain(mHandler, 10, (int) cacheFileSize, missReason, path);
                        mHandler.sendMessage(msg);
                    }
                }
            } else {
                if (null != temKeys && temKeys.size() > 0) {
                    for (int i = 0; i < temKeys.size(); i++) {
                        String key = temKeys.get(i);
                        long fileSize = TTVideoEngine.getCacheFileSize(key);
                        int missReason = 0;
                        if (fileSize == 0) {
                            missReason = (int) TTVideoEngine.getMissReason(1, key, videoID, groupId);
                        }
                        if (mHandler != null) {
                            Message msg = Message.obtain(mHandler, 10, (int) fileSize, missReason, key);
                            mHandler.sendMessage(msg);
                        }
                    }
                }
            }
        }
    }

    /**
     * The bridge is not created here. onEngineInit must be called before any method that uses it.
     */
    public DataLoaderComponentImpl(@NonNull Context context, @NonNull EngineInfoProvider provider) {
        super(provider);
        mContext = context;
    }

    @Override
    public void updateDnsInfo(JSONObject dnsInfo, long expireTime) {
        dataLoaderBridge.updateDnsInfo(dnsInfo, expireTime);
    }

    @Override
    public void setCacheInfoLists(String[] onlyPathName_list, long[] size_list) {
        dataLoaderBridge.setCacheInfoLists(onlyPathName_list, size_list);
    }

    /**
     * When the loader reports 1 for key 1150, both values are forced to 0; otherwise they come
     * back unchanged. Example: (3000, 500) becomes (0, 0) when the flag is 1.
     */
    @Override
    public Pair<Integer, Integer> getBufferThresholdControl(int resetMDLUnUseCurrentControlHighBorder, int bufferThreshHold) {
        int isSetToZero = dataLoaderBridge.getIntValue(1150);
        if (isSetToZero == 1) {
            bufferThreshHold = 0;
            resetMDLUnUseCurrentControlHighBorder = 0;
        }
        return new Pair<>(resetMDLUnUseCurrentControlHighBorder, bufferThreshHold);
    }

    /**
     * Five keys are read from the loader and 301 is answered locally. Every other key returns -1
     * without asking the bridge, unlike setIntValue, which forwards unknown keys.
     */
    @Override
    public int getIntValue(int key) {
        switch (key) {
            case 12:
            case 1150:
            case 9009:
            case 13001:
            case 13003:
                return dataLoaderBridge.getIntValue(key);
            case 301:
                return mP2PCDNType;
            default:
                return -1;
        }
    }

    /**
     * Keys 160 and 301 are kept locally. Key 301 is also pushed to the loader through
     * checkLoaderType, but only when pcdn auto is 0. All other keys go straight to the bridge.
     */
    @Override
    public void setIntValue(int key, int value) {
        switch (key) {
            case 160:
                mDataLoaderEnable = value;
                break;
            case 301:
                this.mP2PCDNType = value;
                if (EngineGlobalConfig.getInstance().getPcdnAuto() == 0) {
                    dataLoaderBridge.checkLoaderType(mP2PCDNType);
                }
                break;
            default:
                dataLoaderBridge.setIntValue(key, value);
                break;
        }
    }

    @Override
    public long getPreloadSize() {
        return mVideoPreloadSize;
    }

    @Override
    public long getSubtitleCacheSize() {
        return mSubTitleCacheSize;
    }

    /**
     * Maps engine event types 0 to 6 onto loader types 22 to 28, which is evType plus 22. It does
     * nothing while the loader is disabled or the trace id is empty.
     */
    @Override
    public void setPlayInfo(int evType, long value) {
        if (mDataLoaderEnable <= 0 || TextUtils.isEmpty(mPlaybackInfo.mTraceId)) {
            return;
        }
        // An evType outside 0 to 6 leaves -1 here, and -1 is still forwarded below.
        int realEvType = -1;
        switch (evType) {
            case 0:
                realEvType = 22;
                break;
            case 1:
                realEvType = 23;
                break;
            case 2:
                realEvType = 24;
                break;
            case 3:
                realEvType = 25;
                break;
            case 4:
                realEvType = 26;
                break;
            case 5: // synchronized progress to mdl proxy server
                MediaPlayer localMediaPlayer = mProvider.getMediaPlayer();
                if (localMediaPlayer == null) {
                    return;
                }
                // A value of -1 means "read it from the player": the smaller of the two cache
                // values when both are non-negative, else the audio value if non-negative, else
                // the video value as read. Example: video 8000 and audio 6500 give 6500; video -1
                // and audio 4000 give 4000.
                if (value == -1) {
                    value = localMediaPlayer.getLongOption(73, -1);
                    long audioCacheEndTime = localMediaPlayer.getLongOption(72, -1);
                    if (value >= 0 && audioCacheEndTime >= 0) {
                        value = Math.min(value, audioCacheEndTime);
                    } else if (audioCacheEndTime >= 0) {
                        value = audioCacheEndTime;
                    }
                }
                realEvType = 27;
                break;
            case 6:
                realEvType = 28;
                break;
        }
        // Once p2p is off for this playback, or engine option 302 is 1, events go only to the
        // preload path instead of the full play-info path.
        boolean isCacheScene = mEnableSetPlayInfoToP2P == 0 || mEngineConfig.getIntOption(302) == 1;
        if (isCacheScene) {
            dataLoaderBridge.setPlayInfoOnlyForPreload(realEvType, mPlaybackInfo.mTraceId, mProvider.getMediaSource().getVideoId(), value);
        } else {
            dataLoaderBridge.setPlayInfo(realEvType, mPlaybackInfo.mTraceId, mProvider.getMediaSource().getVideoId(), value);
        }
        if (!TTVideoEngineUtils.isFlagOn(EngineGlobalConfig.getInstance().getEngineOptimizeFlag(), 8L)) {
            String traceId = mPlaybackInfo.mTraceId;
        }
    }

    @Override
    public String getGroupId() {
        return mMDLGroupId;
    }

    @Override
    public void setGroupId(String groupId) {
        mMDLGroupId = groupId;
    }

    @Override
    public String getStringValue(int key) {
        return dataLoaderBridge.getStringValue(key);
    }

    /**
     * Looks up by group id when one is set, else by video id. A non-empty result is reset under
     * the video id even when the lookup used the group id.
     */
    @Override
    public String getPreloadTraceId(String videoId) {
        String preloadTraceId = dataLoaderBridge.getPreloadTraceId(TextUtils.isEmpty(mMDLGroupId) ? videoId : mMDLGroupId);
        if (!TextUtils.isEmpty(preloadTraceId)) {
            dataLoaderBridge.resetPreloadTraceId(videoId);
        }
        return preloadTraceId;
    }

    /**
     * The maker is built once per process, but it is installed on the fetcher bridge on every
     * call.
     */
    private void initMDLFetcher(Context context) {
        if (sFetcherMaker == null) {
            sFetcherMaker = new FetcherMaker(context);
        }
        AVMDLURLFetcherBridge.setFetcherMaker(sFetcherMaker);
    }

    @Override
    public boolean isRunning() {
        return dataLoaderBridge.isRunning();
    }

    /**
     * Only unpacks the data into the bridge call. It records nothing and adds no engine reference,
     * unlike mdlUrl.
     */
    @Override
    public String proxyUrl(ProxyUrlData proxyUrlData) {
        return dataLoaderBridge._proxyUrl(proxyUrlData.key,
                proxyUrlData.rawKey, proxyUrlData.limitSize, proxyUrlData.originalUrls,
                proxyUrlData.resolution, proxyUrlData.decryptionKey,
                proxyUrlData.videoInfo, proxyUrlData.filePath, proxyUrlData.extraInfo,
                proxyUrlData.forceLocalServer,
                proxyUrlData.isM3u, proxyUrlData.drmToken, proxyUrlData.urlExpireTime, proxyUrlData.taskScene);
    }

    /**
     * Builds the proxy URL, logs any invalid code and, on a non-empty URL, records the keys used
     * and adds the engine reference that onStop or onRelease later removes.
     */
    @Override
    public String mdlUrl(@NonNull ProxyUrlData proxyUrlData) {
        String proxyUrl = proxyUrl(proxyUrlData);
        int invalidType = dataLoaderBridge.getMdlInvalidCode();
        // The invalid code is logged even when the returned URL is empty. StateError also records
        // the loader's initialize state.
        if (invalidType > 0) {
            mLogger.setIntOption(174, invalidType);
            if (invalidType == IVideoEventLogger.MdlInvalidCode.StateError.ordinal()) {
                loggerSetMdlInitializeState();
            }
        }
        if (!TextUtils.isEmpty(proxyUrl)) {
            String key = proxyUrlData.key;
            if (proxyUrl.startsWith("mdl://")) {
                mLogger.setEnableMDL(2);
                if ((mPlaybackInfo.mFirstURL)) {
                    mLogger.setIntOption(173, 2);
                }
            } else {
                mLogger.setEnableMDL(1);
                if ((mPlaybackInfo.mFirstURL)) {
                    mLogger.setIntOption(173, 1);
                }
            }

            mLogger.setProxyUrl(proxyUrl);

            // The raw key falls back to the task key and is overwritten on each call. Task keys
            // and file paths accumulate instead, so several calls leave several keys but only the
            // last raw key.
            mUsingDataLoaderPlayRawKey = TextUtils.isEmpty(proxyUrlData.rawKey) ? proxyUrlData.key : proxyUrlData.rawKey;
            if (!TextUtils.isEmpty(proxyUrlData.filePath)) {
                mUsingDataLoaderPlayFilePaths.add(proxyUrlData.filePath);
            }

            if (!TextUtils.isEmpty(proxyUrlData.key)) {
                mUsingDataLoaderPlayTaskKeys.add(proxyUrlData.key);
            }

            // Runs once per non-empty URL, each time with the latest raw key.
            dataLoaderAddEngineRef();

        }
        return proxyUrl;
    }

    private void dataLoaderAddEngineRef() {
        dataLoaderBridge.addEngine(this, mUsingDataLoaderPlayRawKey);
    }

    /**
     * Unregisters the engine, removes every recorded play task, then clears the records and the
     * DASH default keys.
     */
    private void dataLoaderRemoveEngineRef() {
        dataLoaderBridge.removeEngine(this, mUsingDataLoaderPlayRawKey);
        if (mUsingDataLoaderPlayTaskKeys != null) {
            for (int i = 0; i < mUsingDataLoaderPlayTaskKeys.size(); ++i)
                dataLoaderBridge._removePlayTask(mUsingDataLoaderPlayTaskKeys.get(i));
        }

        // This must come after removeEngine, because it sets the raw key to null.
        resetUsingDataLoaderField();
        MediaSource mediaSource = mProvider.getMediaSource();
        if (mediaSource.isVideoModel()) {
            VideoModelMediaSource source = (VideoModelMediaSource) mediaSource;
            // Clearing these stops the handler from matching later results against stale audio or
            // video keys.
            source.getBashDashDefaultMDLKeys().clear();
        }
    }

    /**
     * With pcdn auto on, the answer follows the p2p flag that onPlayInternalStart may clear.
     * Otherwise it follows whether a p2p cdn type above 0 was set.
     */
    private boolean isPcdnNeedPlayInfo() {
        if (EngineGlobalConfig.getInstance().getPcdnAuto() == 1) {
            return mEnableSetPlayInfoToP2P == 1;
        }
        return mP2PCDNType > 0;
    }

    /**
     * Pushes cache progress and, while the loader is enabled, the current network status on each
     * heartbeat.
     */
    @Override
    public void doHeartBeatThings() {
        syncPlayInfoToMdl();
        if (mDataLoaderEnable > 0) {
            dataLoaderBridge.updateCurrentNetStatus();
        }
    }

    /**
     * Chooses a cache-end duration from whichever streams the player needs, clamps negatives to 0
     * and sends it as event 5. Since the value is never -1, setPlayInfo does not read the player
     * again. Example: with both streams, video 9000 and audio 7000 give 7000; audio only with -1
     * gives 0.
     */
    private void syncPlayInfoToMdl() {
        MediaPlayer localMediaPlayer = mProvider.getMediaPlayer();
        // Stops unless pcdn or the loader itself wants play info.
        if (localMediaPlayer == null || (!isPcdnNeedPlayInfo() && !dataLoaderBridge.isNeedPlayInfo())) {
            return;
        }
        // No progress is sent after completion or an error end.
        if (mPlaybackInfo.mIsPlayComplete || mPlaybackInfo.mErrorEnd) {
            return;
        }
        long videoCacheDur = localMediaPlayer.getLongOption(73, -1);
        long audioCacheDur = localMediaPlayer.getLongOption(72, -1);
        int needVideo = localMediaPlayer.getIntOption(62, 0);
        int needAudio = localMediaPlayer.getIntOption(61, 0);
        long cacheEndDuration = 0;
        if (needVideo == 1 && needAudio == 1) {
            cacheEndDuration = Math.min(videoCacheDur, audioCacheDur);
            if (cacheEndDuration < 0) {
                cacheEndDuration = 0;
            }
        } else if (needAudio == 1) {
            cacheEndDuration = audioCacheDur;
            if (cacheEndDuration < 0) {
                cacheEndDuration = 0;
            }
        } else if (needVideo == 1) {
            cacheEndDuration = videoCacheDur;
            if (cacheEndDuration < 0) {
                cacheEndDuration = 0;
            }
        } else {
            // Nothing is sent when the player needs neither stream.
            return;
        }
        setPlayInfo(5, cacheEndDuration);
    }

    /**
     * Sends event 1 with the total duration. Unless option 656 is 1, it also does the same sync
     * and net status update as a heartbeat.
     */
    @Override
    public void updateCurrentInfoToMDL(int totalDuration) {
        setPlayInfo(1, totalDuration);

        boolean enableMediaCodecUrl = mEngineConfig.getIntOption(656) == 1;
        if (!enableMediaCodecUrl) {
            syncPlayInfoToMdl();
            if (mDataLoaderEnable > 0) {
                dataLoaderBridge.updateCurrentNetStatus();
            }
        }
    }

    @Override
    public void setTestSpeedListener(TTTestSpeedListener testSpeedListener) {
        dataLoaderBridge.setTestSpeedListener(testSpeedListener);
    }

    /**
     * The error string is logged only in the InitializeError state, but the state itself is logged
     * on every call.
     */
    @Override
    public void loggerSetMdlInitializeState() {
        int mdlState = dataLoaderBridge.getMdlInitializeState();
        if (mdlState == IVideoEventLogger.MdlInitializeState.InitializeError.ordinal()) {
            String mdlError = dataLoaderBridge.getMdlInitializeErrorString();
            mLogger.setStringOption(176, mdlError);
        }
        mLogger.setIntOption(175, mdlState);
    }

    /**
     * Returns 10 before doing anything when option 427 is not 1. Otherwise it applies the
     * configured DNS settings, drops cached files and net info, and mirrors the settings into
     * loader keys 90 and 91.
     */
    private int clearHijackIpCacheByErrorCode(Error error, boolean forceClear) {
        IVideoModel model = MediaSourceUtils.getVideoModel(mProvider.getMediaSource());
        boolean enableHijaclIpInterface = mEngineConfig.getIntOption(427) == 1;
        if (!enableHijaclIpInterface) {
            return 10;
        }
        mLogger.setHijackCode(error.code);
        int interface_enable = mEngineConfig.getIntOption(424);
        int address_family = mEngineConfig.getIntOption(425);
        TTVideoEngine.setDNSType(interface_enable, address_family);
        TTVideoEngine.removeCacheFile(model);
        dataLoaderBridge.clearNetinfoCache();
        dataLoaderBridge.setIntValue(90, interface_enable);
        dataLoaderBridge.setIntValue(91, address_family);
        int result = 10;
        // Only the first eligible error retries with https and returns 2; the next one resets the
        // count and returns 10. Example: three eligible errors in a row return 2, 10 and 2. A null
        // model or forceClear always returns 10.
        if (mPlaybackInfo.mHijackRetryCount == 0 && !forceClear && model != null && model.getVideoRefBool(106)) {
            mPlaybackInfo.mHijackRetryCount++;
            mPlaybackInfo.mRetryEnableHttps = true;
            result = 2;
        } else {
            mPlaybackInfo.mHijackRetryCount = 0;
        }
        return result;
    }

    /**
     * Force-removes each recorded file hash. The return value is always 0 and the caller ignores
     * it.
     */
    private int clearMdlCache() {
        for (String path : mPlaybackInfo.mFileHashs) {
            TTVideoEngine.forceRemoveCacheFile(path);
        }
        return 0;
    }

    /**
     * Default action 11. The first four codes may clear the cache when option 603 is above 0 but
     * still return 11. The two hijack codes return 2 or 10, and any other code returns 11 with no
     * side effect.
     */
    @Override
    public int clearByErrorCode(Error error, boolean forceClear) {
        int action = 11;
        switch (error.code) {
            case -1094995529:
            case -499985:
            case -499978:
            case -499977: {
                int clearCache = mEngineConfig.getIntOption(603);
                if (clearCache > 0) {
                    clearMdlCache();
                }
                break;
            }
            case -499972:
            case -499970:
                action = clearHijackIpCacheByErrorCode(error, forceClear);
                break;
        }
        return action;
    }

    /**
     * Also empties the playback's media info map, not just this component's records.
     */
    @Override
    public void resetUsingDataLoaderField() {
        mUsingDataLoaderPlayTaskKeys.clear();
        mUsingDataLoaderPlayFilePaths.clear();
        mUsingDataLoaderPlayRawKey = null;
        mPlaybackInfo.mMediaInfoMap.clear();
    }

    /**
     * A missing map or missing key selects the linked bridge. A value under the key must be a
     * non-null Boolean, since it is cast and unboxed.
     */
    @Override
    public void onEngineInit(Map<String, Object> playerInitExtraInfo) {
        boolean onlyLocalPlayer = false;
        if (playerInitExtraInfo != null && playerInitExtraInfo.containsKey("only_local_url_player")) {
            onlyLocalPlayer = (Boolean) playerInitExtraInfo.get("only_local_url_player");
        }
        // Calling this again replaces the bridge and drops the previous one.
        dataLoaderBridge = onlyLocalPlayer ? new EngineAndDataloaderBrokenBridge() : new EngineAndDataloaderLinkedBridge();
        initMDLFetcher(mContext);
    }

    /**
     * Error fields are added only when the loader is enabled and key 9018 is non-zero. When key
     * 9020 is 0 the loader decides per code; otherwise every error qualifies.
     */
    private boolean _isNeedNotifyMdlErrorCode(Error error) {
        if (mDataLoaderEnable == 0) {
            return false;
        }

        if (dataLoaderBridge.getIntValue(9018) == 0) {
            return false;
        }

        if (dataLoaderBridge.getIntValue(9020) == 0) {
            return dataLoaderBridge.isNotifyNetworkErrorCodes(error.code);
        }

        return true;
    }

    /**
     * Copies err_code and sub_err_code from the loader's JSON play log as mdl_err_code and
     * mdl_sub_err_code. An empty or unparsable log gives an empty map. The null return is
     * unreachable from onNotifyError, because _isNeedNotifyMdlErrorCode already returns false when
     * the loader is disabled.
     */
    private HashMap<String, Integer> _getMdlErrorInfo() {
        if (mDataLoaderEnable == 0) return null;
        HashMap<String, Integer> mdlError = new HashMap<>();

        String log;
        synchronized (this) {
            log = dataLoaderBridge.getPlayLog(mPlaybackInfo.mTraceId);
        }
        JSONObject obj = null;
        if (log != null && !TextUtils.isEmpty(log)) {
            try {
                obj = new JSONObject(log);
            } catch (JSONException e) {
                e.toString();
            }
        }
        if (obj != null) {
            try {
                if (!obj.isNull("err_code")) {
                    // Any JSON number is accepted. A non-numeric value throws, is swallowed, and
                    // keeps whatever entries were already added.
                    mdlError.put("mdl_err_code", ((Number) obj.get("err_code")).intValue());
                }
                if (!obj.isNull("sub_err_code")) {
                    mdlError.put("mdl_sub_err_code", ((Number) obj.get("sub_err_code")).intValue());
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        return mdlError;
    }

    /**
     * A negative code is sent as event 34 straight to the bridge, bypassing setPlayInfo's enable
     * and trace-id checks. The qualifying mdl fields are then merged into the error's parameters.
     */
    @Override
    public void onNotifyError(Error error) {
        int sampling = mEngineConfig.getIntOption(4302);
        if (sampling > 0 && error.code < 0) {
            dataLoaderBridge.setPlayInfo(34,
                    mPlaybackInfo.mTraceId,
                    mProvider.getMediaSource().getVideoId(), error.code);
        }

        if (_isNeedNotifyMdlErrorCode(error)) {
            HashMap<String, Integer> mdlError = _getMdlErrorInfo();
            error.parameters.putAll(mdlError);
        }
    }

    /**
     * Acts only for OS or Exo player errors, or code -499975, while the current URL starts with
     * "mdl". It resets loader key 1004, which tryRegisterMdlHandle fills with the player's
     * registration result, and swaps the mdl URL for a proxy URL.
     */
    @Override
    public void onReceivedError(Error error) {
        String mVideoPlayUrl = mPlaybackInfo.mURLInfo.getCurrentURL();

        if ((error.domain.equals("kTTVideoErrorDomainVideoOSPlayer")
                || error.domain.equals("kTTVideoErrorDomainVideoExoPlayer")
                || error.code == -499975)
                && !TextUtils.isEmpty(mVideoPlayUrl)
                && mVideoPlayUrl.startsWith("mdl")) {
            MediaSource mediaSource = mProvider.getMediaSource();
            // A direct-URL source has its own URL replaced. Otherwise the playback's host URL is
            // replaced.
            if (mediaSource.isDirectUrl() && mediaSource.getUrl().startsWith("mdl")) {
                dataLoaderBridge.setIntValue(1004, -1);
                String url = dataLoaderBridge._getProxyUrl(mediaSource.getUrl());
                mediaSource.setUrl(url);
            } else if (!TextUtils.isEmpty(mVideoPlayUrl) && mVideoPlayUrl.startsWith("mdl")) {
                dataLoaderBridge.setIntValue(1004, -1);
                mVideoPlayUrl = dataLoaderBridge._getProxyUrl(mVideoPlayUrl);
                mPlaybackInfo.mURLInfo.setHostURL(mVideoPlayUrl);
            } else if (error.domain.equals("kTTVideoErrorDomainVideoOSPlayer")
                    || error.domain.equals("kTTVideoErrorDomainVideoExoPlayer")) {
                dataLoaderBridge.setIntValue(1004, -1);
            }
        }
    }

    @Override
    public void onShutdownOldSource() {
        mMDLGroupId = null;
    }

    /**
     * Reported with the tag "mdlcacheend", a null key and size 0.
     */
    @Override
    public void onCacheEnd() {
        if (mComponentListener != null) {
            mComponentListener.onCacheSize("mdlcacheend", null, 0);
        }
    }

    /**
     * Event 6 carries the constant 1 rather than the target time.
     */
    @Override
    public void onBeforeSeek(int toTime) {
        setPlayInfo(6, 1);
    }

    /**
     * Event 1 carries the seek target as the new position.
     */
    @Override
    public void onAfterSeek(int toTime) {
        setPlayInfo(1, toTime);
    }

    /**
     * Uses the same cache-end calculation as syncPlayInfoToMdl, but only pcdn need is checked, not
     * the loader's own isNeedPlayInfo, and completion or error end does not stop it.
     */
    @Override
    public void onSeekComplete(boolean success) {
        MediaPlayer localMediaPlayer = mProvider.getMediaPlayer();
        if (localMediaPlayer == null || !isPcdnNeedPlayInfo()) {
            return;
        }
        long videoCacheDur = localMediaPlayer.getLongOption(73, -1);
        long audioCacheDur = localMediaPlayer.getLongOption(72, -1);
        int needVideo = localMediaPlayer.getIntOption(62, 0);
        int needAudio = localMediaPlayer.getIntOption(61, 0);
        long cacheEndDuration = 0;
        if (needVideo == 1 && needAudio == 1) {
            videoCacheDur = Math.min(videoCacheDur, audioCacheDur);
            if (videoCacheDur < 0) {
                cacheEndDuration = 0;
            } else {
                cacheEndDuration = videoCacheDur;
            }
        } else if (needAudio == 1) {
            cacheEndDuration = audioCacheDur;
            if (cacheEndDuration < 0) {
                cacheEndDuration = 0;
            }
        } else if (needVideo == 1) {
            cacheEndDuration = videoCacheDur;
            if (cacheEndDuration < 0) {
                cacheEndDuration = 0;
            }
        } else {
            return;
        }
        setPlayInfo(5, cacheEndDuration);
    }

    /**
     * One-way switch: nothing in this class sets the flag back to 1, so once cleared, later play
     * info takes the preload-only path for this instance.
     */
    @Override
    public void onPlayInternalStart(String videoId, Map<String, String> options) {
        if (mEnableSetPlayInfoToP2P == 1 && !TTVideoEngineHelper.isMayUseP2P(videoId)) {
            mEnableSetPlayInfoToP2P = 0;
        }
    }

    /**
     * Event 5 with 0 marks the start of cache progress. Because 0 is not -1, the player is not
     * read.
     */
    @Override
    public void onPrepareToPlayEnd() {
        MediaPlayer localMediaPlayer = mProvider.getMediaPlayer();
        if (localMediaPlayer == null) {
            return;
        }
        if (isPcdnNeedPlayInfo()) {
            setPlayInfo(5, 0);
        }
    }

    /**
     * Sends the duration as event 0, then the one-time report batch.
     */
    @Override
    public void onRenderStart() {
        setPlayInfo(0, mPlaybackInfo.mDuration);
        reportToMdlInfo();
    }

    @Override
    public void onUpdateLogger() {
        reportToMdlInfo();
    }

    /**
     * Besides detaching from the loader, it zeroes the subtitle cache size both here and in the
     * subtitle adapter.
     */
    @Override
    public void onStop() {
        dataLoaderRemoveEngineRef();
        mSubTitleCacheSize = 0;
        BaseSubInfoAdapter subInfoAdapter = mProvider.getSubInfoAdapter();
        if (subInfoAdapter != null) {
            subInfoAdapter.setCacheSize(0);
        }
    }

    /**
     * After onStop the raw key is already null and the task list empty, so only removeEngine runs
     * again, with a null key.
     */
    @Override
    public void onRelease() {
        dataLoaderRemoveEngineRef();
    }

    @Override
    public void notifyPlayStart() {
        if (dataLoaderBridge != null) {
            dataLoaderBridge.notifyPlayStart(mPlaybackInfo.mTraceId);
        }
    }

    /**
     * hasVV is 1 once mVVTime is positive. v_state is logged to option 191; for audio, a_state is
     * then written to the same option and replaces it. Malformed JSON or a non-int state is
     * ignored and keeps any value already logged.
     */
    @Override
    public void dealMdlNoStart(boolean hasAudio) {
        if (dataLoaderBridge == null) {
            return;
        }
        int hasVV = mPlaybackInfo.mVVTime > 0 ? 1 : 0;
        String stopInfo = dataLoaderBridge.notifyPlayStop(mPlaybackInfo.mTraceId, hasVV);
        if (stopInfo != null) {
            try {
                JSONObject obj = new JSONObject(stopInfo);
                if (obj.has("v_state")) {
                    int state = obj.getInt("v_state");
                    mLogger.setLongOption(191, state);
                }
                if (hasAudio && obj.has("a_state")) {
                    int state = obj.getInt("a_state");
                    mLogger.setLongOption(191, state);
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Idempotent. The first call fixes the looper on which every cache-size result is handled.
     */
    private void initUsingHandle() {
        if (mHandler != null) {
            return;
        }

        mHandler = new Handler(TTHelper.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == 10) {
                    // obj is passed through HandlerHook.getMessageObj before being used as the key
                    // or path string.
                    String cacheKey = (String) HandlerHook.getMessageObj(msg.obj);
                    long cacheSize = msg.arg1;
                    int missReason = msg.arg2;
                    MediaSource mediaSource = mProvider.getMediaSource();

                    Map<String, String> bashDashDefaultMDLKeys;
                    // Sources that are not video models get an empty map, so the size check below
                    // is always true for them and the listener fires on every hit.
                    if (mediaSource.isVideoModel()) {
                        VideoModelMediaSource source = (VideoModelMediaSource) mediaSource;
                        bashDashDefaultMDLKeys = source.getBashDashDefaultMDLKeys();
                    } else {
                        bashDashDefaultMDLKeys = new HashMap<>();
                    }
                    String mdlKeyVideo = bashDashDefaultMDLKeys.get("video");
                    String mdlKeyAudio = bashDashDefaultMDLKeys.get("audio");

                    if (mPlaybackInfo.mState == 5) {
                        return; //已停止,不再回调状态
                    }
                    // The audio key is checked first. A key equal to both logs only the audio
                    // size.
                    if (!TextUtils.isEmpty(mdlKeyAudio) && mdlKeyAudio.equals(cacheKey)) {
                        mLogger.setDashAudioCacheSize(cacheSize);
                        mLogger.setIntOption(183, missReason);

                    } else if (!TextUtils.isEmpty(mdlKeyVideo) && mdlKeyVideo.equals(cacheKey)) {
                        mLogger.setDashVideoCacheSize(cacheSize);
                        mLogger.setIntOption(182, missReason);
                    }

                    // sendMdlCacheMsg adds this id as a key, so a subtitle result is recognised by
                    // comparing its decimal string.
                    int preloadItemId = mEngineConfig.getIntOption(764);
                    if (preloadItemId != 0 && String.valueOf(preloadItemId).equals(cacheKey)) {
                        mSubTitleCacheSize = cacheSize;
                        BaseSubInfoAdapter subInfoAdapter = mProvider.getSubInfoAdapter();
                        if (subInfoAdapter != null) {
                            subInfoAdapter.setCacheSize(mSubTitleCacheSize);
                        }

                        mLogger.setSubtitleCacheSize(cacheSize);
                        mLogger.setSubtitleIsRealtimeTranslated(mEngineConfig.getIntOption(767) == 1);
                        getGroupId();
                        mEngineConfig.getIntOption(767);
                    }
                    // Path hits are checked before task-key hits. Each hit adds to the total.
                    // Example: DASH hits of 300000 and 120000 log 420000.
                    if (mUsingDataLoaderPlayFilePaths != null && mUsingDataLoaderPlayFilePaths.contains(cacheKey)) {
                        mVideoPreloadSize = mVideoPreloadSize + cacheSize;
                        mLogger.setVideoCacheSize(mVideoPreloadSize);
                        mLogger.setIntOption(181, missReason);

                        // The listener fires for single-stream sources, or when the hit key is one
                        // of the two DASH default keys.
                        if (bashDashDefaultMDLKeys.size() < 2 || bashDashDefaultMDLKeys.containsValue(cacheKey)) {
                            if (mComponentListener != null)
                                mComponentListener.onCacheSize("mdlfilepathhitcachesize", cacheKey, cacheSize);
                        }

                        if (TextUtils.isEmpty(mMDLGroupId)) {
                            return;
                        }
                    } else if (mUsingDataLoaderPlayTaskKeys != null && mUsingDataLoaderPlayTaskKeys.contains(cacheKey)) {
                        mVideoPreloadSize = mVideoPreloadSize + cacheSize;
                        mLogger.setVideoCacheSize(mVideoPreloadSize);

                        if (bashDashDefaultMDLKeys.size() < 2 || bashDashDefaultMDLKeys.containsValue(cacheKey)) {
                            if (mComponentListener != null)
                                mComponentListener.onCacheSize("mdlhitcachesize", cacheKey, cacheSize);
                        }

                        if (TextUtils.isEmpty(mMDLGroupId)) {
                            return;
                        }
                    }
                }
            }
        };
    }

    /**
     * With noCache true, only the preload item id is queried, and with no id set the runnable
     * receives two nulls and does nothing. With noCache false, the total is reset and keys come
     * from the two DASH keys, else the network video info value 15, else the recorded task keys.
     */
    @Override
    public void sendMdlCacheMsg(boolean noCache) {
        if (0 >= mDataLoaderEnable) {
            return;
        }

        ArrayList<String> temKeys = null;
        // Copied so the worker thread iterates a snapshot while onStop may clear the live list.
        ArrayList<String> temFilePaths = new ArrayList<>(mUsingDataLoaderPlayFilePaths);
        if (!noCache) {
            mVideoPreloadSize = 0;

            MediaSource mediaSource = mProvider.getMediaSource();
            Map<String, String> bashDashDefaultMDLKeys = null;
            VideoInfo info = null;
            if (mediaSource.isVideoModel()) {
                VideoModelMediaSource source = (VideoModelMediaSource) mediaSource;
                bashDashDefaultMDLKeys = source.getBashDashDefaultMDLKeys();
                info = source.getCurrentVideoInfo();
            }

            // Exactly two DASH keys are required; one or three fall through to the other choices.
            if (null != bashDashDefaultMDLKeys && bashDashDefaultMDLKeys.size() == 2) {
                Collection<String> temCollection = bashDashDefaultMDLKeys.values();
                temKeys = new ArrayList<>(temCollection);

            } else if (!mediaSource.isLocalUrl() && !mediaSource.isDirectUrl() && info != null && !TextUtils.isEmpty(info.getValueStr(15))) {
                temKeys = new ArrayList<>();
                temKeys.add(info.getValueStr(15));
            } else {
                temKeys = new ArrayList<>(mUsingDataLoaderPlayTaskKeys);
            }
        }
        int preloadItemId = mEngineConfig.getIntOption(764);
        if (preloadItemId != 0) {
            if (noCache) {
                temKeys = new ArrayList<>();
            }

            if (temKeys != null) {
                temKeys.add(String.valueOf(preloadItemId));
            }
        }

        // Dropping the paths makes the runnable use the key list, which here holds only the
        // preload id.
        if (noCache) {
            temFilePaths = null;
        }

        EngineThreadPool.addExecuteTask(new MDLCacheSizeRunnable(temKeys, temFilePaths));
    }

    @Override
    public String getPlayLog(String traceId) {
        return dataLoaderBridge.getPlayLog(traceId);
    }

    /**
     * Sends once per instance, and only when option 4302 is above 0. The flag is set after the
     * player check, so a missing player lets a later call try again. Each value goes straight to
     * the bridge, bypassing setPlayInfo's checks. The two durations are sent only when positive.
     */
    @Override
    public void reportToMdlInfo() {
        if (mReportedMdlInfo || mEngineConfig.getIntOption(4302) <= 0) {
            return;
        }
        MediaSource mediaSource = mProvider.getMediaSource();
        MediaPlayer localMediaPlayer = mProvider.getMediaPlayer();
        if (localMediaPlayer == null) {
            return;
        }
        mReportedMdlInfo = true;
        long videoDuration = localMediaPlayer.getLongOption(752, -1);
        if (videoDuration > 0) {
            dataLoaderBridge.setPlayInfo(33,
                    mPlaybackInfo.mTraceId,
                    mediaSource.getVideoId(),
                    videoDuration);
        }

        long audioDuration = localMediaPlayer.getLongOption(753, -1);
        if (audioDuration > 0) {
            dataLoaderBridge.setPlayInfo(32,
                    mPlaybackInfo.mTraceId,
                    mediaSource.getVideoId(),
                    audioDuration);
        }

        dataLoaderBridge.setPlayInfo(31,
                mPlaybackInfo.mTraceId,
                mediaSource.getVideoId(),
                mPlaybackInfo.mVVTime);

        dataLoaderBridge.setPlayInfo(30,
                mPlaybackInfo.mTraceId,
                mediaSource.getVideoId(),
                mPlaybackInfo.mPlayStartTimeForMDL);

        dataLoaderBridge.setPlayInfo(22,
                mPlaybackInfo.mTraceId,
                mediaSource.getVideoId(),
                mPlaybackInfo.mDuration);
    }

    /**
     * Registers the loader's handle with a type-1 player when the loader reports no protocol
     * registration, or with a type-5 player when option 5010 is non-zero and no exo registration
     * is recorded. A handle of -1 means there is nothing to register.
     */
    @Override
    public void tryRegisterMdlHandle(MediaPlayer player) {
        int playerId = player.getPlayerType();
        boolean protocolRegister = dataLoaderBridge.isProtocolRegister();
        // 1: system player, 5: exo player
        if ((!protocolRegister && playerId == 1)
                || (mEngineConfig.getIntOption(5010) != 0 && !mHasRegisterMdlProtoForExo && playerId == 5)) {
            long handle = dataLoaderBridge.getLongValue(1003);
            if (handle != -1) {
                long result = player.setLongOption(500, handle);
                dataLoaderBridge.setIntValue(1004, (int) result);
                // A type-5 registration sets the loader's flag to false and the static exo flag to
                // true; a type-1 registration does the reverse.
                dataLoaderBridge.setProtocolRegister(playerId == 1);
                mHasRegisterMdlProtoForExo = playerId == 5;
            }
        }
    }

    /**
     * Sends wall-clock milliseconds as event 29 only while sampling option 4302 is above 0.
     */
    @Override
    public void onReadyForDisplay() {
        String vid = mProvider.getMediaSource().getVideoId();
        int sampling = mEngineConfig.getIntOption(4302);
        if (sampling > 0) {
            long t = System.currentTimeMillis();
            dataLoaderBridge.setPlayInfo(29, mPlaybackInfo.mTraceId, vid, t);
        }
    }

    /**
     * Creates the handler before any cache-size results are expected.
     */
    @Override
    public void onPlay(boolean first) {
        initUsingHandle();
    }

    /**
     * Ignores a repeat of the current load state and any change from state 3. A stall of type 2,
     * reason 0, after the first frame and outside a seek sends event 25 through setPlayInfo. With
     * sampling on, it sends 25 a second time directly to the bridge.
     */
    @Override
    public void onBufferStart(int type, int reason) {
        int oldLoadState = mPlaybackInfo.mLoadState;
        if (oldLoadState == type) {
            return;
        }
        if (oldLoadState == 3) {
            return;
        }

        if (type == 2 && reason == 0) {
            if (mPlaybackInfo.mHasFirstFrameShown && !mPlaybackInfo.mSeeking) {
                long stallReason = mLogger.getMovieStalledType();
                setPlayInfo(3, stallReason);
                int sampling = mEngineConfig.getIntOption(4302);
                if (sampling > 0) {
                    dataLoaderBridge.setPlayInfo(25, mPlaybackInfo.mTraceId, mProvider.getMediaSource().getVideoId(), stallReason);
                }
            }
        }
    }

    /**
     * Requires end type 0 and a buffering start time that is positive and not after now. It then
     * sends event 26 with 1, plus a direct copy when sampling is on.
     */
    @Override
    public void onBufferEnd(int endType) {
        if (endType == 0
                && mPlaybackInfo.mBufferingStartT > 0 && SystemClock.elapsedRealtime() >= mPlaybackInfo.mBufferingStartT) {
            setPlayInfo(4, 1);

            int sampling = mEngineConfig.getIntOption(4302);
            if (sampling > 0) {
                dataLoaderBridge.setPlayInfo(26, mPlaybackInfo.mTraceId, mProvider.getMediaSource().getVideoId(), 1);
            }
        }
    }

    /**
     * This listener receives the cache-end and cache-hit callbacks from onCacheEnd and the
     * handler.
     */
    @Override
    public void setListener(DataLoaderComponentListener cacheListener) {
        this.mComponentListener = cacheListener;
    }
}
