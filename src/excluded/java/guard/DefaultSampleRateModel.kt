/*
 * Immutable value grouping three false-by-default flags with an optional DefaultSampleRateConfig,
 * null by default.
 */
package guard

import com.bytedance.helios.api.config.DefaultSampleRateConfig

data class DefaultSampleRateModel(
    @JvmField
    val guardNormal: Boolean = false,
    @JvmField
    val guardError: Boolean = false,
    @JvmField
    val fuseError: Boolean = false,
    @JvmField
    val config: DefaultSampleRateConfig? = null
)
