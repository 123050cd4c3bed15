/*
 * Pairs optional common and custom parts, both null unless given.
 */
package com.bytedance.pumbaa.base

data class MixinModel<S, T>(
    val common: S? = null,
    val custom: T? = null
)
