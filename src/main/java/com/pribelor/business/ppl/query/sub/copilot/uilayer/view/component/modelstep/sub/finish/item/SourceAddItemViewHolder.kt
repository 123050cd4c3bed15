/*
 * Inflates the add-item row of a source list using the parent's context and exposes its root,
 * unattached, for the caller to add. Construction fails with a NullPointerException naming the
 * resource when addIcon or name is absent, and only name is kept in the binding.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import bindings.PplCopilotSourceContentAddItemLayoutBinding
import app.dispatch.ViewAction

class SourceAddItemViewHolder(
    parent: ViewGroup,
    private val reduce: (ViewAction) -> Unit,
) {
    private val binding: PplCopilotSourceContentAddItemLayoutBinding = run {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.ppl_copilot_source_content_add_item_layout, parent, false)
        // 必需的子View缺失时抛出异常
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // findChildViewById searches the inflated view's descendants by id; the icon result is
        // only checked, not stored.
        androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.addIcon) as AppCompatImageView? ?: missing(R.id.addIcon)
        val name = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, R.id.name) as GTextView? ?: missing(R.id.name)
        PplCopilotSourceContentAddItemLayoutBinding(view as ConstraintLayout, name)
    }

    val root: ConstraintLayout
        get() = binding.root
}
