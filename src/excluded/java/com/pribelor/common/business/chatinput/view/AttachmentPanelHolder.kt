package com.pribelor.common.business.chatinput.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.card.ShadowCardView

/**
 * Holds the attachment panel view together with its camera and gallery actions.
 */
class AttachmentPanelHolder(
    context: Context,
    private val onCameraClick: () -> Unit,
    private val onGalleryClick: () -> Unit
) {
    private val inflater = LayoutInflater.from(context)
    private val density = context.resources.displayMetrics.density
    private val shadowInset = context.resources.getDimensionPixelSize(R.dimen.chat_input_common_shadow_inset)
    private var inflatedView: View? = null
    private var cardView: ShadowCardView? = null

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
