/*
 * A no-op () -> Unit, private to this file, for places that require a collapse callback.
 */
package com.ss.android.ui_standard.animate

private object CustomAnimatorCollapseCallback : () -> Unit {
  override fun invoke() {
  }
}
