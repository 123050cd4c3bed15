/*
 * Global focus listener that, on each focus change anywhere in the view tree, calls
 * keyboardEvent?.e() on the LynxView it was built with.
 */
package com.ss.android.common_business.cross_platform.adapter.popup

import android.view.View
import android.view.ViewTreeObserver
import com.zenlafen.tasm.LynxView

class FocusKeyboardListener(
    private val lynxView: LynxView,
) : ViewTreeObserver.OnGlobalFocusChangeListener {
    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        lynxView.keyboardEvent?.e()
    }
}
