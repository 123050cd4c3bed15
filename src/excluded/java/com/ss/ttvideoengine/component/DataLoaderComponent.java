/*
 * Declares what an engine component offers for the data loader. This covers the group id, preload
 * and subtitle cache sizes, cache info, building proxy and MDL urls, buffer thresholds, DNS info
 * and play logs, plus hooks for play start, heartbeat and player registration. Because it extends
 * both EngineComponent and EngineObserver, any implementation is also a component and an observer.
 */
package com.ss.ttvideoengine.component;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.ss.ttm.player.MediaPlayer;
import com.ss.ttvideoengine.TTTestSpeedListener;

import org.json.JSONObject;

public interface DataLoaderComponent extends EngineComponent, EngineObserver {

    String getGroupId();

    void setGroupId(String groupId);

    long getPreloadSize();

    void setCacheInfoLists(String[] unWathced, long[] times);

    long getSubtitleCacheSize();

    void sendMdlCacheMsg(boolean first);

    void loggerSetMdlInitializeState();

    void notifyPlayStart();

    void setTestSpeedListener(TTTestSpeedListener listener);

    void dealMdlNoStart(boolean isSecond);

    String getPreloadTraceId(String url);

    int clearByErrorCode(com.ss.ttvideoengine.utils.Error error, boolean isUpdateVideoInfo);

    void setListener(DataLoaderComponentListener listener);

    void resetUsingDataLoaderField();

    void tryRegisterMdlHandle(MediaPlayer mediaPlayer);

    void updateDnsInfo(JSONObject dnsInfo, long dnsTime);

    boolean isRunning();

    void doHeartBeatThings();

    void setPlayInfo(int key, long value);

    void reportToMdlInfo();

    String proxyUrl(ProxyUrlData params);

    String mdlUrl(@NonNull ProxyUrlData params);

    /**
     * Both defaults are passed in, so the implementation can fall back to them when no other
     * control applies.
     */
    Pair<Integer, Integer> getBufferThresholdControl(int defaultBufferCostTime, int defaultBUfferSize);

    void updateCurrentInfoToMDL(int state);

    String getPlayLog(String url);
}
