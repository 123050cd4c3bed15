/*
 * Lists five log levels; ordinals follow declaration order, D first, E last.
 */
package com.bytedance.lynx.hybrid.service.api

enum class LogLevel {
    D,
    V,
    I,
    W,
    E
}
