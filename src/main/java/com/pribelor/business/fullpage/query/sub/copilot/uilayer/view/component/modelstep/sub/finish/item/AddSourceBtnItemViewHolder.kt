/*
 * Inflates an add-source button and routes its click to the reducer. Clicks send nothing until
 * bindData has run. Each bindData call installs a handler that sends the given clickAction, and it
 * shows the name label only for an empty list.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.setVisible
import databinding.FullpagePplCopilotSourceContentAddItemLayoutBinding
import app.dispatch.ViewAction

class AddSourceBtnItemViewHolder(
    parent: ViewGroup,
    val reducer : (ViewAction) -> Unit,
) {
    /**
     * addIcon is checked before name, so the NullPointerException names whichever one was found
     * null first. For example, it names name when addIcon exists but name does not.
     */
    val binding = run {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fullpage_ppl_copilot_source_content_add_item_layout, parent, false)
        // Id of the required child view reported when it is missing
        var missingId = R.id.addIcon
        if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.addIcon) != null) {
            missingId = R.id.name
            val name: GTextView? = ViewBindings.findChildViewById(view, R.id.name)
            if (name != null) {
                return@run FullpagePplCopilotSourceContentAddItemLayoutBinding(view as ConstraintLayout, name)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    val root get() = binding.root

    fun bindData(clickAction: ViewAction, isEmpty: Boolean) {
        binding.root.setOnClickBlock {
            reducer.invoke(clickAction)
        }
        // The label is visible only when isEmpty is true.
        binding.name.setVisible(isEmpty)
    }
}
