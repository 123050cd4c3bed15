/*
 * A no-op dismiss callback that ignores whatever reason it receives.
 */
package com.ss.android.ui_standard.dialog

private object GeneratedResultNoticeDialogDismissListener : (GeneratedResultNoticeDismissReason) -> Unit {
    override fun invoke(reason: GeneratedResultNoticeDismissReason) {
    }
}
