/*
 * Estimates how long a video can be held in reserve: the cached share of its duration, less what
 * has already played, capped by configured limits and by the duration minus an estimated download
 * time for the uncached rest.
 */
package com.ss.android.ugc.aweme.zalravo.impl.bitrateselector

import com.ss.android.ugc.playerkit.cache.BitrateCache
import com.ss.android.ugc.playerkit.cache.CacheManagerV2
import com.ss.android.ugc.playerkit.simapicommon.model.SimBitRate
import com.ss.android.ugc.playerkit.simapicommon.model.SimVideoUrlModel
import selector.BitRateSelectFunction
import kotlin.math.max
import kotlin.math.min

/**
 * Estimates how much of a video can be kept in reserve, from its cache state,
 * its bitrate and the current bandwidth.
 */
internal class ReserveDurationLambda(
    private val curPlaying: SimVideoUrlModel,
    private val curHasPlayedDuration: Int,
    private val selectFunc: BitRateSelectFunction<SimVideoUrlModel, SimBitRate>,
    private val bandwidth: Int
) : (SimVideoUrlModel) -> Long {
    override fun invoke(video: SimVideoUrlModel): Long {
        val duration = video.duration.toLong()
        val store = CacheManagerV2.cacheItem(video, cacheMode)
        video.sourceId
        // Loaded before cacheRatio and cachedBytes are read below.
        store.load()

        var reserveDuration = (video.duration * store.cacheRatio()).toLong()

        if (video == curPlaying) {
            reserveDuration = max(0, reserveDuration - curHasPlayedDuration)
        }

        val bitrate = if (store.cachedBytes > 0) {
            if (video.hasVideoModel()) {
                store.subItems().map { it.key() }
                    .mapNotNull { BitrateCache.getBitrate(it) }
                    .sum()
            } else {
                video.bitRate?.find {
                    it.urlKey == store.key()
                }?.bitRate
            }
        } else {
            // An uncached video uses the bitrate selectFunc picks for it, and a null result counts
            // as 0.
            selectFunc.apply(video)?.bitRate
        } ?: 0
        // estimated time to download the part that is not cached yet
        val estimateFile =  (duration - reserveDuration) * bitrate / (bandwidth)

        val result = min(bandwidthConfig.maxDuration, reserveDuration - bandwidthConfig.minReserve)
        // Continuing the example, the duration minus 3000 is 7000, so the lesser of 7000 and the
        // capped reserve is returned.
        return min(duration - estimateFile, result)
    }
}
