/*
 * Sends photo picker load statistics as dev_feature_stability events. Album loads are sent with
 * immediate false, and each photo load is sent with immediate true. A photo load is described by
 * the LoadResult sealed interface, whose variant decides which error message, if any, is attached.
 */
package com.example.photopicker.util

import com.welsato.common.track.LogParams
import com.ss.commonbusiness.context.track.logEventWithParams

object PhotoLoadTracker {
    const val DEFAULT_COUNT = 0
    fun reportAlbumLoad(
        totalCount: Int, successCount: Int, hasError: Boolean, costTime: Long
    ) {
        logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "gm_photo_picker_load_album")
                put("total_count", totalCount)
                // A flagged error reports -1 instead of a count; 10 total and 7 successes gives 3
                // only when hasError is false.
                put("fail_count", if (hasError) -1 else totalCount - successCount)
                put("duration", costTime)
            },
            immediate = false
        )
    }

    fun reportPhotoLoad(loadResult: LoadResult) {
        val failCount = loadResult.totalCount - loadResult.sucCount
        logEventWithParams(
            "dev_feature_stability",
            LogParams().apply {
                put("type", "gm_photo_picker_load_photo")
                put("total_count", loadResult.totalCount)
                put("duration", loadResult.costTime)
                put("fail_count", failCount)
                when (loadResult) {
                    is LoadResult.Exception -> {
                        put("error_message", "Exception: ${loadResult.exceptionMsg}")
                    }
                    is LoadResult.Normal -> {
                        // Normal results attach a message only when some photos failed, with their
                        // messages joined by semicolons.
                        if (failCount > 0) {
                            val failExceptionMsg =
                                "PhotoLoadExceptions: ${loadResult.failPhotoExceptionMsgList.joinToString(";")}"
                            put("error_message", failExceptionMsg)
                        }
                    }
                }
            },
            immediate = true
        )
    }

    sealed interface LoadResult {
        val totalCount: Int
        val sucCount: Int
        val costTime: Long
        data class Normal(
            override val totalCount: Int,
            override val sucCount: Int,
            override val costTime: Long,
            val failPhotoExceptionMsgList: List<String>
        ): LoadResult
        /**
         * The constructor puts costTime before sucCount, unlike Normal, so positional calls must
         * follow this order.
         */
        data class Exception(
            override val totalCount: Int,
            override val costTime: Long,
            override val sucCount: Int,
            val exceptionMsg: String
        ): LoadResult
    }

}
