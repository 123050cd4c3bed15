package cyvidor

/**
 * Either nothing to wait for, or a delay still remaining.
 */
internal sealed class OverlapTime {
    object NoOverlapTime : OverlapTime()

    data class RemainingOverlapTime(
        val delayTime: Long,
    ) : OverlapTime()
}
