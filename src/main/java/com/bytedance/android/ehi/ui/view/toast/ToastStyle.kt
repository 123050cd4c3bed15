package com.bytedance.android.ehi.ui.view.toast

/**
 * The kind of a toast, which sets its colour: a plain notice, a success, a hint that leads
 * somewhere, or a failure.
 */
enum class ToastStyle {
    COMMON,
    POSITIVE,
    NAVIGATE,
    NEGATIVE,
}
