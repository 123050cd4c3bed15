/*
 * A no-op discard callback that ignores whatever reason it receives.
 */
package com.ss.android.ui_standard.dialog

private object GeneratedResultNoticeRequestDiscardListener : (GeneratedResultNoticeDiscardReason) -> Unit {
    override fun invoke(reason: GeneratedResultNoticeDiscardReason) {
    }
}
