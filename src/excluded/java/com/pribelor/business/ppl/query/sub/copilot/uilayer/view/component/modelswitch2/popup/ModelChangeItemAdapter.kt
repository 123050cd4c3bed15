/*
 * Inflates one row of the model change panel and wraps it in a ModelChangeItemVH that reports
 * clicks through reduce. Six child IDs go through k3.b_2.a in turn, each cast to its view type and
 * null-checked. missingId is set to each ID just before its lookup, so a break in the chain throws
 * with the first ID that was not found. Five of the six views, plus the root, go into
 * ModelChangeItemBinding.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch2.popup

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ModelChangeItemBinding
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ui_standard.roundview.RoundView
import feed.list.ListFeedAdapter
import app.dispatch.ViewAction

/**
 * The same reduce function goes to every row this adapter creates.
 */
class ModelChangeItemAdapter(val reduce: (action: ViewAction) -> Unit) : ListFeedAdapter<ModelChangeItemData>() {

    override fun createViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.ppl_model_change_panel_item_layout, parent, false)
        // Look up every child view; the first one that is missing is reported.
        var missingId = R.id.modelIcon
        val modelIcon = k3.b_2.a(R.id.modelIcon, root) as SimpleDraweeView?
        if (modelIcon != null) {
            missingId = R.id.modelIconWrapper
            // The result is only null-checked, so this ID must exist in the layout even though
            // nothing holds on to it.
            if ((k3.b_2.a(R.id.modelIconWrapper, root) as GradientConstraintLayout?) != null) {
                missingId = R.id.modelName
                val modelName = k3.b_2.a(R.id.modelName, root) as GTextView?
                if (modelName != null) {
                    missingId = R.id.pressBg
                    val pressBg = k3.b_2.a(R.id.pressBg, root) as RoundView?
                    if (pressBg != null) {
                        missingId = R.id.selectIcon
                        val selectIcon = k3.b_2.a(R.id.selectIcon, root) as AppCompatImageView?
                        if (selectIcon != null) {
                            missingId = R.id.subTitle
                            val subTitle = k3.b_2.a(R.id.subTitle, root) as GTextView?
                            if (subTitle != null) {
                                // The root is cast only after all children are found, so a root of
                                // another type throws ClassCastException here rather than earlier.
                                val rootLayout = root as ConstraintLayout
                                val binding = ModelChangeItemBinding(rootLayout, modelIcon, modelName, pressBg, selectIcon, subTitle)
                                val viewHolder = ModelChangeItemVH(binding, reduce)
                                return viewHolder
                            }
                        }
                    }
                }
            }
        }
        // The message carries the package:type/name form of the first ID that was not found.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

}
