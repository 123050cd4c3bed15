/*
 * Lists blocked-update reasons; EXPIRED_CLEAN is currently the only one.
 */
package com.bytedance.geckox.model

enum class UpdateBlockedReason {
    EXPIRED_CLEAN
}
