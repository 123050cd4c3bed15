package com.zenlafen.xelement.overlay

import android.view.ViewTreeObserver
import com.zenlafen.tasm.behavior.ui.LynxBaseUI

class ScrollChangedListener(val overlayView: LynxOverlayView) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        // Does nothing unless the view is a LynxBaseUI with non-null y.
        val uiBody = (overlayView as? LynxBaseUI)?.mContext?.y ?: return
        uiBody.k()
    }

}
