package com.bytedance.lynx.hybrid.base

/**
 * The container a hybrid page runs in, as its URL's host names it.
 */
enum class HybridKitType { WEB, LYNX, SDUI, UNKNOWN }
