package app.sampling

import config.ConfigUtils

/** Sampling by a rate, as the privacy monitor's settings checks do it. */
object SamplingDecider {
    fun shouldSample(rate: Double): Boolean = ConfigUtils.isSampled(rate)
}
