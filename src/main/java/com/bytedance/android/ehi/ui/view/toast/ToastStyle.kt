package com.bytedance.android.ehi.ui.view.toast

/**
 * The kind of a toast, which sets its colour: a plain notice, a success, or a hint that leads
 * somewhere.
 */
enum class ToastStyle {
    COMMON,
    POSITIVE,
    NAVIGATE,
}
