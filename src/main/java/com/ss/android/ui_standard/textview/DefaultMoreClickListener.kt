/*
 * Returns false, so a tap on the more-view falls through to expanding.
 */
package com.ss.android.ui_standard.textview

internal object DefaultMoreClickListener: () -> Boolean {
  override fun invoke() = false
}
