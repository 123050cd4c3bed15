/*
 * Wraps a caller's dismiss listener so that dismissing the loading popup first detaches
 * GlobalLoadingHelper from the lifecycle of the popup's activity.
 */
package com.ss.android.ui_standard.loading

import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.ss.android.common.utility.utils.ViewContextUtils

internal class DismissChainListener(
    private val popupWindow: PopupWindow,
    private val dismissListener: PopupWindow.OnDismissListener?
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        (((popupWindow.contentView?.let { ViewContextUtils.findActivity(it) }) as? LifecycleOwner)?.lifecycle)?.let {
            it.removeObserver(GlobalLoadingHelper)
        }
        // The caller's listener, if any, runs only after the observer is removed.
        dismissListener?.onDismiss()
    }
}
