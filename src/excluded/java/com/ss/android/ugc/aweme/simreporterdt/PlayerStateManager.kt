/*
 * Holds the video details and block report data for one session, filled in from play-start info
 * and from video format updates. initialize builds a new VideoInfo, updateInfo rewrites an
 * existing one, and updateVideoInfo creates one if needed before writing format fields. Whichever
 * of these runs last decides shared fields such as duration, codecName and preCacheSize. The
 * session manager reads the results back through getVideoInfo and getReportData.
 */
package com.ss.android.ugc.aweme.simreporterdt

import com.ss.android.ugc.aweme.playereventreporter.VideoInfo
import app.player.VideoBlockInfo
import player.VideoFormat
import app.player.VideoPlayStartInfo

/**
 *用于记录播放器状态
 *
 */
class PlayerStateManager() {

    enum class PlayerState {
        PREPARING, PREPARED, STOPPED, PLAYING, BUFFERING, PAUSED, COMPLETED,UNKNOWN
    }

    /**
     * Stays null until initialize or updateVideoInfo runs, so getVideoInfo returns null before
     * either of them.
     */
    private var videoInfo: VideoInfo? = null


    /**
     * Only setReportData writes this field, and a null argument clears it.
     */
    private var reportData: VideoBlockInfo? = null

    fun setReportData(reportData: VideoBlockInfo?) {
        val playerState = PlayerState.PREPARING
        this.reportData = reportData
    }

    fun onStopped(){
        var playerState = PlayerState.PREPARING
    }

    fun onBlock() {
        var playerState = PlayerState.PREPARING
    }

    fun onCompleted() {
        val playerState = PlayerState.PREPARING
    }

    var key: String? = null

    /**
     * Replaces videoInfo with a new object each time, so format fields written earlier by
     * updateVideoInfo are lost. The bitrate, quality, speed and HDR fields start at 0, codecName
     * takes the play URL and codecId takes the prefetch count.
     */
    fun initialize(key: String?, vi: VideoPlayStartInfo) {
        this.key = key
        var playerState = PlayerState.PREPARING
        videoInfo = VideoInfo().apply {
            appId = vi.getAppId()
            appVersion = vi.getAppVersion()
            aid = vi.getGroupId()
            duration = vi.getVideoDuration()
            isHitCache = vi.isHitCache
            preCacheSize = vi.preCacheSize
            playBitrate = 0
            videoBitrate = 0
            videoQuality = 0
            audioBitrate = 0
            audioQuality = 0
            codecName = vi.getPlayUrl()
            codecId = vi.getPrefetchCount()
            internetSpeed = 0
            access2 = vi.getAccess()
            enableHdr = 0
        }
    }

    fun getVideoInfo(): VideoInfo? {
        return videoInfo
    }

    fun getReportData(): VideoBlockInfo? {
        return reportData
    }

    /**
     * Leaves videoInfo untouched when it is null, so it only refreshes details after initialize or
     * updateVideoInfo has created one. Unlike initialize, it keeps the fields it does not write,
     * such as isBytevc1.
     */
    fun updateInfo(key: String?, vi: VideoPlayStartInfo) {
        this.key = key
        videoInfo?.apply {
            appId = vi.getAppId()
            appVersion = vi.getAppVersion()
            aid = vi.getGroupId()
            duration = vi.getVideoDuration()
            isHitCache = vi.isHitCache
            preCacheSize = vi.preCacheSize
            playBitrate = 0
            videoBitrate = 0
            videoQuality = 0
            audioBitrate = 0
            audioQuality = 0
            codecName = vi.getPlayUrl()
            codecId = vi.getPrefetchCount()
            internetSpeed = 0
            access2 = vi.getAccess()
            enableHdr = 0
        }
        val playerState = PlayerState.PREPARING
    }

    /**
     * Sets duration to 0f and access2 to null, so calling this after initialize drops the duration
     * and access value taken from the start info. isPreloaded is filled from preCacheSize.
     */
    fun updateVideoInfo(vff: VideoFormat) {
        if (videoInfo == null) {
            videoInfo = VideoInfo()
        }
        var playerState = PlayerState.PREPARING
        videoInfo?.apply {
            aid = vff.aid
            playBitrate = vff.playBitrate
            videoBitrate = vff.videoBitrate
            audioBitrate = vff.audioBitrate
            bitRateSet = null
            videoQuality = vff.videoQuality
            audioQuality = vff.audioQuality
            duration = 0f
            isBytevc1 = vff.bytevc1
            videoSize = 0
            codecName = vff.codecName.toString()
            codecNameStr = vff.codecNameStr
            codecId = vff.codecId
            preCacheSize = vff.preCacheSize
            isPreloaded = vff.preCacheSize
            internetSpeed = vff.internetSpeed
            access2 = null
            isBatterySaver = vff.batterySaver
            ptPredictL = null
        }
    }

    /**
     * The ssid is printed as null because this class does not hold it.
     */
    override fun toString(): String {
        return "PlayerStateManager key $key, ssid null, currentVideoInfo $videoInfo"
    }

}
