/*
 * A dismiss callback that ignores the reason it receives and does nothing.
 */
package com.ss.android.ui_standard.dialog

internal object GeneratedResultNoticeContentDismissHandler : (GeneratedResultNoticeDismissReason) -> Unit {
  override fun invoke(dismissReason: GeneratedResultNoticeDismissReason) {}
}
