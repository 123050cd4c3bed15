/*
 * Inflates the add-source item layout, checks that its icon and name views exist, wraps them in a
 * binding, and sends taps to the `reduce` callback as a `CopilotAction`. `bindData` sets the click
 * action and the name's visibility, and `getRoot` hands the view to the caller.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R

import app.copilot.ui.mvi.action.model.CopilotAction
import app.ui.view.binding.copilot.PplCopilotSourceContentAddItemLayoutBinding
import base.ui.view.ext.setVisible
import common.view.setOnClick

class AddSourceBtnItemViewHolder(parent: ViewGroup, private val reduce: (CopilotAction?) -> Unit) {

    private val binding: PplCopilotSourceContentAddItemLayoutBinding

    init {
        // Passing false keeps the view unattached, so the caller must add `getRoot()` to a parent
        // itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.ppl_copilot_source_content_add_item_layout,
            parent,
            false)
        val addIcon = view.findViewById<AppCompatImageView>(R.id.addIcon)
        // Name is looked up only after the icon is found.
        val name = if (addIcon != null) view.findViewById<GTextView>(R.id.name) else null
        if (addIcon == null || name == null) {
            // Report the first required view that is missing from the layout
            val missingId = if (addIcon == null) R.id.addIcon else R.id.name
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // The cast expects the layout's root to be a ConstraintLayout.
        binding = PplCopilotSourceContentAddItemLayoutBinding(view as ConstraintLayout, addIcon, name)
    }

    fun bindData(clickAction: CopilotAction, isCurrent: Boolean) {
        // Each call replaces the listener, so a reused holder sends only the latest action.
        binding.root.setOnClick { reduce.invoke(clickAction) }
        binding.name.setVisible(isCurrent)
    }

    fun getRoot(): View = binding.root
}
