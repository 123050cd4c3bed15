package com.zenlafen.xelement.overlay

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenlafen.tasm.behavior.LynxContext
import com.zenlafen.tasm.behavior.LynxProp
import com.zenlafen.tasm.behavior.ui.LynxUI
import com.zenlafen.tasm.event.LynxCustomEvent

/**
 * The overlay element: its content view lives in a LynxOverlayDialog shown above the page while
 * the visible prop is true. Shown overlays are kept in OverlayRegistry by level, and changes of the
 * overlay's own view tree are passed to the page's UI body as the page's own are.
 */
open class LynxOverlayView(context: LynxContext, params: Any?) : LynxUI<FrameLayout>(context, params) {
    val dialog = LynxOverlayDialog(context)
    // Registry id while shown; null while hidden.
    var overlayId: String? = null
    private val globalLayoutListener = GlobalLayoutListener(this)
    private val scrollChangedListener = ScrollChangedListener(this)
    private val drawListener = DrawListener(this)

    init {
        dialog.setOnKeyListener(OverlayBackKeyListener(this))
        // Closing is script's decision: back sends requestclose and the dialog stays.
        dialog.setCancelable(false)
    }

    override fun createView(context: Context): FrameLayout {
        val content = FrameLayout(context)
        dialog.setContentView(
            content,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
        )
        return content
    }

    @LynxProp(name = "visible")
    fun setVisible(visible: Boolean) {
        if (visible) show() else hide()
    }

    /**
     * Takes effect the next time the overlay is shown.
     */
    @LynxProp(name = "level")
    fun setLevel(level: Int) {
        dialog.level = level.toFloat()
    }

    private fun show() {
        if (overlayId != null) return
        dialog.show()
        overlayId = OverlayRegistry.register(dialog)
        val observer = view.viewTreeObserver
        observer.addOnGlobalLayoutListener(globalLayoutListener)
        observer.addOnScrollChangedListener(scrollChangedListener)
        observer.addOnDrawListener(drawListener)
        mContext.eventEmitter.sendCustomEvent(LynxCustomEvent(sign, "showoverlay"))
    }

    private fun hide() {
        val id = overlayId ?: return
        val observer = view.viewTreeObserver
        observer.removeOnGlobalLayoutListener(globalLayoutListener)
        observer.removeOnScrollChangedListener(scrollChangedListener)
        observer.removeOnDrawListener(drawListener)
        OverlayRegistry.unregister(id)
        overlayId = null
        dialog.dismiss()
        mContext.eventEmitter.sendCustomEvent(LynxCustomEvent(sign, "dismissoverlay"))
    }

    override fun destroy() {
        hide()
        super.destroy()
    }
}
