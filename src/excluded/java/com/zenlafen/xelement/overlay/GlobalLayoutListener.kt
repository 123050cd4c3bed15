package com.zenlafen.xelement.overlay

import android.view.ViewTreeObserver
import com.zenlafen.tasm.behavior.ui.LynxBaseUI

class GlobalLayoutListener(val overlayView: LynxOverlayView) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Does nothing unless the view is a LynxBaseUI with non-null y.
        val uiBody = (overlayView as? LynxBaseUI)?.mContext?.y ?: return
        uiBody.k()
    }

}
