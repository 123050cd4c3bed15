package sampling

/** Draws against a sample rate as [config.ConfigUtils.isSampled]: 0 or less never hits, 1 or more always. */
object ConfigUtils {
    fun isHit(rate: Double): Boolean = config.ConfigUtils.isSampled(rate)

    fun hit(rate: Double): Boolean = config.ConfigUtils.isSampled(rate)

    fun isValidSample(rate: Double): Boolean = config.ConfigUtils.isSampled(rate)
}
