/*
 * Inflates a fixed layout into this LinearLayout, checks its required children once during
 * construction and offers setters for the leading icon, the placeholder text and the trailing
 * action's visibility. All setters go through the binding built by bindViews, so a layout missing
 * a required child fails in the constructor rather than at a later setter call.
 */
package com.pribelor.common.business.chatinput.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.card.ShadowCardView
import viewbinding.ViewFinder
import m10.CompactEntryBinding

/**
 * Compact entry view with a leading icon, a placeholder text and a trailing action.
 */
class CompactEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val binding: CompactEntryBinding

    init {
        val content = LayoutInflater.from(context)
            .inflate(R.layout.chat_input_common_view_compact_entry, this, false)
        addView(content)
        binding = bindViews(content)
        // Turning off clipping lets the inflated content draw beyond this layout's bounds and
        // padding.
        clipChildren = false
        clipToPadding = false
    }

    /**
     * Looks up the required children in a fixed order and records the id being checked, so the
     * exception names the first one missing; the AI icon is only checked for presence and is not
     * kept. The root cast throws a ClassCastException if the layout root is not a ShadowCardView.
     */
    private fun bindViews(root: View): CompactEntryBinding {
        var missingId = R.id.chatInputCommonCompactAddIcon
        val addIcon = ViewFinder.findChildViewById(R.id.chatInputCommonCompactAddIcon, root) as ImageView?
        if (addIcon != null) {
            missingId = R.id.chatInputCommonCompactAiButton
            val aiButton = ViewFinder.findChildViewById(R.id.chatInputCommonCompactAiButton, root) as FrameLayout?
            if (aiButton != null) {
                missingId = R.id.chatInputCommonCompactAiIcon
                if ((ViewFinder.findChildViewById(R.id.chatInputCommonCompactAiIcon, root) as ImageView?) != null) {
                    missingId = R.id.chatInputCommonCompactPlaceholder
                    val placeholder =
                        ViewFinder.findChildViewById(R.id.chatInputCommonCompactPlaceholder, root) as GTextView?
                    if (placeholder != null) {
                        return CompactEntryBinding(root as ShadowCardView, addIcon, aiButton, placeholder)
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    fun setLeadingIcon(iconResId: Int) {
        binding.leadingIcon.setImageResource(iconResId)
    }

    /**
     * The same text also becomes the content description read by accessibility services.
     */
    fun setPlaceholder(text: CharSequence) {
        binding.placeholder.text = text
        contentDescription = text
    }

    fun setTrailingActionVisible(visible: Boolean) {
        // GONE, not INVISIBLE, so a hidden action takes no layout space.
        binding.trailingAction.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
