/*
 * Closed set of sampling modes, each tagged with a name; Sample carries a size and Timed a
 * duration.
 */
package cyvidor

sealed class SamplingStrategy(val name: String) {
    object Once : SamplingStrategy("once")

    object Always : SamplingStrategy("always")

    object Never : SamplingStrategy("never")

    data class Sample(val size: Int) : SamplingStrategy("sample")

    data class Timed(val duration: Long) : SamplingStrategy("timed")

    companion object
}
