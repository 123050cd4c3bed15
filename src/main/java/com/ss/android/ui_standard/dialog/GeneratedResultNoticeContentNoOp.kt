/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.ss.android.ui_standard.dialog

internal object GeneratedResultNoticeContentNoOp : () -> Unit {
  override fun invoke() {}
}
