package com.pribelor.common.business.chatinput.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.card.ShadowCardView

/**
 * Holds the attachment panel view together with its camera and gallery actions.
 */
class AttachmentPanelHolder(
    context: Context,
    internal val onCameraClick: () -> Unit,
    internal val onGalleryClick: () -> Unit
) {
    private val inflater = LayoutInflater.from(context)
    private val density = context.resources.displayMetrics.density
    private val shadowInset = context.resources.getDimensionPixelSize(R.dimen.chat_input_common_shadow_inset)
    private var inflatedView: View? = null
    private var cardView: ShadowCardView? = null

    /**
     * Inflates the panel into the window's content root, its bottom edge on the anchor's top and
     * its start edge on the anchor's, both offset by the card shadow. Returns false when the anchor
     * is detached or the window has no content root.
     */
    fun show(anchor: View): Boolean {
        removeInflatedView()
        val contentRoot = anchor.rootView.findViewById<FrameLayout>(android.R.id.content) ?: return false
        if (anchor.windowToken == null) return false
        val view = inflater.inflate(R.layout.chat_input_common_media_panel, contentRoot, false)
        view.findViewById<View>(R.id.chatInputCommonMediaCamera).setOnClickListener(ConfirmClickListener(this))
        view.findViewById<View>(R.id.chatInputCommonMediaGallery).setOnClickListener(CancelClickListener(this))
        val anchorLocation = IntArray(2).also(anchor::getLocationInWindow)
        val rootLocation = IntArray(2).also(contentRoot::getLocationInWindow)
        view.measure(
            View.MeasureSpec.makeMeasureSpec((160 * density + 0.5f).toInt() + shadowInset * 2, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        val params = FrameLayout.LayoutParams(view.measuredWidth, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = anchorLocation[0] - rootLocation[0] - shadowInset
            topMargin = (anchorLocation[1] - rootLocation[1] - view.measuredHeight + shadowInset).coerceAtLeast(0)
        }
        contentRoot.addView(view, params)
        inflatedView = view
        cardView = view.findViewById(R.id.chatInputCommonMediaPanelCard)
        return true
    }

    /**
     * The fields are cleared before the view is removed, so a second call does nothing. A view
     * without a ViewGroup parent is only forgotten.
     */
    fun removeInflatedView() {
        val view = inflatedView
        inflatedView = null
        cardView = null
        if (view != null) {
            val parent = view.parent as? ViewGroup
            parent?.removeView(view)
        }
    }

    /**
     * Returns false both when nothing is inflated and when the inflated view has no parent.
     */
    fun isViewAttached(): Boolean = inflatedView?.parent != null

}
