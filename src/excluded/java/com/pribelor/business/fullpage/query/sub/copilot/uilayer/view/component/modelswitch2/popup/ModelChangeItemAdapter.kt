/*
 * Inflates each row of the model-switch list and turns it into a ModelChangeItemVH, giving every
 * holder the same reduce callback so that row taps can send a ViewAction upward.
 * onCreateViewHolder checks that each child view the binding needs is present before it builds a
 * ProfileCardBinding. The ListFeedAdapter base works with ModelChangeItemData items.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch2.popup

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProfileCardBinding
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ui_standard.roundview.RoundView
import feed.list.ListFeedAdapter
import app.dispatch.ViewAction
import viewfinder.ViewFinder

class ModelChangeItemAdapter(
    private val reduce: (ViewAction) -> Unit,
) : ListFeedAdapter<ModelChangeItemData>() {

    /**
     * The inflated root must be a ConstraintLayout, because the binding is built with a cast to
     * that type.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fullpage_ppl_model_change_panel_item_layout, parent, false)
        // Each required child is looked up in turn; the first missing one is reported by its ID
        var missingId = R.id.modelIcon
        // A view that has the right ID but another class throws ClassCastException at this cast,
        // so it never reaches the NullPointerException below.
        val modelIcon = ViewFinder.findChildViewById(R.id.modelIcon, view) as SimpleDraweeView?
        if (modelIcon != null) {
            missingId = R.id.modelIconWrapper
            // The wrapper only has to exist; its reference is not passed to the binding.
            if ((ViewFinder.findChildViewById(R.id.modelIconWrapper, view) as GradientConstraintLayout?) != null) {
                missingId = R.id.modelName
                val modelName = ViewFinder.findChildViewById(R.id.modelName, view) as GTextView?
                if (modelName != null) {
                    missingId = R.id.pressBg
                    val pressBg = ViewFinder.findChildViewById(R.id.pressBg, view) as RoundView?
                    if (pressBg != null) {
                        missingId = R.id.selectIcon
                        val selectIcon = ViewFinder.findChildViewById(R.id.selectIcon, view) as AppCompatImageView?
                        if (selectIcon != null) {
                            missingId = R.id.subTitle
                            val subTitle = ViewFinder.findChildViewById(R.id.subTitle, view) as GTextView?
                            if (subTitle != null) {
                                // Reached only when all six lookups returned a view; the root and
                                // five of those children go into the binding.
                                val binding = ProfileCardBinding(
                                    view as ConstraintLayout,
                                    modelIcon,
                                    modelName,
                                    pressBg,
                                    selectIcon,
                                    subTitle
                                )
                                return ModelChangeItemVH(binding, reduce)
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here, and missingId still holds the ID set just
        // before that lookup. For example, a missing pressBg is reported by the full resource name
        // of pressBg.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
