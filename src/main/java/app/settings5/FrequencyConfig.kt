package app.settings5

import app.binding3.NameAlias
import java.util.concurrent.TimeUnit

/**
 * 频率配置
 */
internal data class FrequencyConfig @JvmOverloads constructor(
    @NameAlias("max_called_times")
    val maxCalledTimes: Int = 10,
    @NameAlias("time_interval")
    val timeInterval: Long = TimeUnit.MINUTES.toMillis(1),
    @NameAlias("max_store_size")
    val maxStoreSize: Int = 100,
    @NameAlias("name")
    val name: String = "",
    @NameAlias("guard_range")
    val guardRange: GuardRange = GuardRange(),
)
