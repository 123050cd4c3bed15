/*
 * Declares the contract for a player event reporter. Lifecycle hooks (init, prepare, resume,
 * pause, stop, buffering, error and release) sit beside report methods, each of which takes player
 * info objects, mostly together with a VideoInfo. An update callback can be set or cleared.
 * EmptyPlayerReportImpl implements every method as a no-op.
 */
package com.ss.android.ugc.aweme.simreporterdt.report

import playerreport.AccountLoginEventBuilder
import app.player.VideoBlockInfo
import app.player.VideoCacheStatInfo
import app.player.VideoLoadInfo
import app.player.VideoPlayFailInfo
import app.player.VideoPlayStartInfo
import app.player.VideoResponseInfo
import app.player.PlayStopInfo
import com.ss.android.ugc.aweme.playereventreporter.VideoInfo
import com.ss.android.ugc.aweme.belnotia.callback.UpdateCallback

/**
 * 播放事件上报
 */
interface IPlayerEventReporter {

    /**
     * 初始化
     */
    fun init()

    /**
     * Takes no arguments, so any state an implementation needs here must be held from earlier
     * calls such as init.
     */
    fun onPrepare()

    fun onResume()

    fun onPause()

    fun onStop()

    /**
     * playInfo is nullable here, as it is for reportPlayFinish and reportFirstFrame, so
     * implementations must handle these reports arriving without a VideoInfo.
     */
    fun reportPlayTime(videoPlayTimeInfo: VideoLoadInfo, playInfo: VideoInfo?)

    fun reportPlayFinish(videoPlayFinishInfo: VideoCacheStatInfo, playInfo: VideoInfo?)

    /**
     * 播放开始
     */
    fun reportPlayStart(sessionId: String?, vi: VideoInfo, vpsi: PlayStopInfo)

    /**
     * 播放会话
     */
    fun reportPlaySession(vps: VideoPlayStartInfo)

    /**
     * 渲染上报
     */
    fun reportFirstFrame(vff: AccountLoginEventBuilder, playInfo: VideoInfo?)

    /**
     * 缓冲
     */
    fun reportBufferInfo(vi: VideoInfo, vbi: VideoBlockInfo, lastBlockTime: Long, endType: String, isBlock: Boolean)

    /**
     * render info
     */
    fun reportRenderInfo(code: Int, videoInfo: VideoInfo, vri: VideoResponseInfo)

    /**
     * 播放失败信息
     */
    fun reportPlayFail(videoPlayFailInfo: VideoPlayFailInfo, vi: VideoInfo)

    /**
     * 缓冲
     */
    fun onBufferStart()

    /**
     * Takes no arguments, like onBufferStart; the detailed buffering data comes only through
     * reportBufferInfo.
     */
    fun onBufferEnd()

    /**
     * 释放
     */
    fun release()

    /**
     * Carries no error details; failure data is passed only through reportPlayFail.
     */
    fun onError()

    /**
     * 设置数据更新的回调
     */
    fun setUpdateCallback(callback: UpdateCallback?)
}
