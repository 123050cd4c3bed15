/*
 * Holds an enabled flag, default false, and an allowlist, default empty.
 */
package com.bytedance.geckox.policy.lazy

import androidx.annotation.Keep

@Keep
data class BlockLazyUpdateSettings(
    val enabled: Boolean = false,
    val allowlist: List<String> = emptyList()
)
