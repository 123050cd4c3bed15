package com.bytedance.pns.engine

import androidx.annotation.Keep

/** The rule engine's constant pools: the base pools and the extra ones loaded after them. */
@Keep
data class ConstPoolConfig(
    val baseConfigs: List<String>? = null,
    val extraConfig: List<String>? = null,
)
