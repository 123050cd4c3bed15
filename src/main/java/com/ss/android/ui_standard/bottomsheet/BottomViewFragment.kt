/*
 * Bottom sheet fragment that places a caller-supplied view in its container; createFor builds one
 * and dismisses it when an optional lifecycle is destroyed. Set contentCallback before
 * createContent runs, because the callback fires only there.
 */
package com.ss.android.ui_standard.bottomsheet

import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class BottomViewFragment : BaseBottomSheetPopupFragment() {

  var contentView: View? = null
  var contentCallback: ((contentView: View) -> Unit)? = null

  companion object {
    fun createFor(
        contentView: View, lifecycle: Lifecycle?
    ): BottomViewFragment {
      val target = BottomViewFragment()
      target.contentView = contentView
      // Dismiss the sheet once the given lifecycle is destroyed
      lifecycle?.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
          if (event == Lifecycle.Event.ON_DESTROY) {
            // Removing the observer first stops the lifecycle from keeping this fragment
            // referenced.
            lifecycle.removeObserver(this)
            target.dismiss()
          }
        }
      })
      return target
    }
  }

  override fun createContent(container: FrameLayout) {
    contentView?.let { view ->
      container.addView(view, FrameLayout.LayoutParams(-1, -2))
      contentCallback?.let { it(view) }
    }
    // This runs even when contentView is null.
    onContentAdded()
  }



  override fun onDestroyView() {
    super.onDestroyView()

  }
}
