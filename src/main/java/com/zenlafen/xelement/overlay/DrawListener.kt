package com.zenlafen.xelement.overlay

import android.view.ViewTreeObserver
import com.zenlafen.tasm.behavior.ui.LynxBaseUI

class DrawListener(val overlayView: LynxOverlayView) : ViewTreeObserver.OnDrawListener {
    override fun onDraw() {
        // Does nothing unless the view is a LynxBaseUI with a UI body.
        val uiBody = (overlayView as? LynxBaseUI)?.mContext?.uiBody ?: return
        uiBody.onViewTreeChanged()
    }

}
