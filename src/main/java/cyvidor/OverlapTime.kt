/*
 * Either no overlap time, or a remaining overlap with its delay time.
 */
package cyvidor

sealed class OverlapTime {
    object NoOverlapTime : OverlapTime()

    data class RemainingOverlapTime(
        val delayTime: Long,
    ) : OverlapTime()
}
