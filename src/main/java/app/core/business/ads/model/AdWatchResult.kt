package app.core.business.ads.model

/**
 * The server's answer to a finished ad watch (ADFinishWatchResp), or the local outcome when there
 * is none.
 */
data class AdWatchResult(
    val isSuccess: Boolean,
    val canAward: Boolean,
    val errorCode: Int,
    val watchTimesRequiredInStage: Long,
    val watchedADCountInStage: Long,
    val remainAwardNum: Long,
    val awardCount: Long,
    val maxAwardTimes: Long = 0,
) {
    /** The server took the watch. */
    fun isAwardable() = isSuccess

    companion object {
        /** The watch counts as done and awarded without the server's answer. */
        fun completedResult() = AdWatchResult(true, true, 0, 0, 0, 0, 0)

        /** No answer and no error: nothing is awarded. */
        fun defaultResult() = AdWatchResult(false, false, -1, 0, 0, 0, 0)
    }
}
