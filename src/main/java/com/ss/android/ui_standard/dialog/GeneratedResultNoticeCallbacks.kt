/*
 * Pairs an Activity-based content builder, which may return null, with a discard callback.
 */
package com.ss.android.ui_standard.dialog

import android.app.Activity

internal class GeneratedResultNoticeCallbacks(
    val prepare: (Activity) -> GeneratedResultNoticeContent?,
    val onDiscard: (GeneratedResultNoticeDiscardReason) -> Unit
)
