package com.ss.android.business.profile

/**
 * Reordering entries changes their ordinals and the order values() returns.
 */
enum class BannerStyle {
    NONE, // 不展示
    NORMAL, // NORMAL 展示
    PREMIUM_PLUS, // PREMIUM+ 展示

    // 权益包PLUS
    EQUITY_PKG_PLUS
}
