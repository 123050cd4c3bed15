package com.pribelor.business.solving.chat.legacy.widget.rate

/**
 * CHAT rates inline through the option view, while QA_CARD opens a dialog.
 */
enum class RatingLayoutType {
    // chat布局
    CHAT,

    // QA 卡片布局
    QA_CARD
}
