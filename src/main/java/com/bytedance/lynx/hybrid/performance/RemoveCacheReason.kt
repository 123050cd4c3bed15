package com.bytedance.lynx.hybrid.performance

/**
 * Reasons an entry is removed from a cache.
 */
enum class RemoveCacheReason {
    REMOVE_BY_EXPIRED, // 缓存已经失效了
    REMOVE_BY_OVERLOAD, // 超出了缓存限制
    REMOVE_BY_COVER, // 新缓存覆盖老缓存
    REMOVE_BY_USER, // 用户主动删除
    REMOVE_BY_MEMORY_INSUFFICIENT // 内存不足
}
