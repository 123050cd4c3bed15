package com.ss.android.ui_standard.dialog

/**
 * Five discard reasons for a notice request, whose ordinals follow the declaration order.
 */
enum class GeneratedResultNoticeDiscardReason {
    USER_CLEARED,
    SYSTEM_CLEARED,
    NO_ACTIVITY,
    PREPARE_REJECTED,
    SHOW_FAILED,
}
