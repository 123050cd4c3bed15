package app.config3

import app.binding3.NameAlias

/** The hooked network APIs (identity) that skip the monitor in one invoke phase (modelName). */
data class FilterRule(
    @NameAlias("model_name") val modelName: String = "",
    @NameAlias("identity") val identity: Set<Int> = emptySet(),
)

/** An API the monitor stops watching for a while; ApiCostTask logs it when it is watched again. */
class AutoSkipApiConfig

/** Where network back traces are uploaded: no field is read yet. */
class UploadBacktraceConfig

/** The sky net report settings: no field is read yet. */
class SkynetConfig

/** Which network calls keep their stacks: the raw setting, no field is read yet. */
class StackConfig(val config: Any? = null)

/** The sample rates of normal and failing calls. */
data class SampleRateItem(
    @NameAlias("normal_rate") val normalRate: Double = 0.0,
    @NameAlias("error_rate") val errorRate: Double = 0.0,
)

/** Reports of activity starts without a dataflow id: on, and the build channels that report and keep stacks. */
data class DfidCheckerConfig(
    @NameAlias("enabled") val enabled: Boolean = false,
    @NameAlias("report_channels") val reportChannels: List<String> = emptyList(),
    @NameAlias("stack_channels") val stackChannels: List<String> = emptyList(),
)

/** The sample rate of one report strategy, with its limit. */
data class StrategySample(
    @NameAlias("value") val value: Double = 0.0,
    @NameAlias("limit") val limit: Int = 0,
)
