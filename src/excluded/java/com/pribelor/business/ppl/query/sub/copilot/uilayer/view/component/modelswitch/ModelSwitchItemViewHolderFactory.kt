/*
 * Inflates the model switch item layout and wraps its six child views in a LottieCardBinding for a
 * new ModelSwitchItemViewHolder. Each child comes from k3.b_2.a, is cast to its view type and is
 * null-checked in a fixed order, and the first null ends the chain. missingId is moved forward
 * just before each lookup, so when the chain breaks it still holds the ID that failed, and the
 * method throws instead of returning. Every view holder it makes gets the same reduce callback.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LottieCardBinding
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ui_standard.animate.SafeLottieView
import feed.list.ListFeedAdapter
import app.dispatch.ViewAction

class ModelSwitchItemViewHolderFactory(val reduce: (ViewAction) -> Unit) : ListFeedAdapter<ModelSwitchItemData>() {

    override fun createViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; parent is passed
        // only so the layout params are built for it.
        val root = LayoutInflater.from(parent.context).inflate(R.layout.ppl_model_switch_item_layout, parent, false)
        // This cast runs before any child lookup, so a layout whose root is not a ConstraintLayout
        // fails with ClassCastException, not the NullPointerException below.
        val rootLayout = root as ConstraintLayout
        // Look up every child view; the first one that is missing is reported.
        var missingId = R.id.doneIcon
        // A view that exists but has another type throws ClassCastException from the nullable cast
        // instead of reaching the missing-view path.
        val doneIcon = k3.b_2.a(R.id.doneIcon, root) as AppCompatImageView?
        if (doneIcon != null) {
            missingId = R.id.ivLottieIcon
            val ivLottieIcon = k3.b_2.a(R.id.ivLottieIcon, root) as ImageView?
            if (ivLottieIcon != null) {
                missingId = R.id.ivModel
                val ivModel = k3.b_2.a(R.id.ivModel, root) as SimpleDraweeView?
                if (ivModel != null) {
                    missingId = R.id.ivModelWrapper
                    val ivModelWrapper = k3.b_2.a(R.id.ivModelWrapper, root) as GradientConstraintLayout?
                    if (ivModelWrapper != null) {
                        missingId = R.id.ltModel
                        val ltModel = k3.b_2.a(R.id.ltModel, root) as SafeLottieView?
                        if (ltModel != null) {
                            missingId = R.id.tvModel
                            val tvModel = k3.b_2.a(R.id.tvModel, root) as GTextView?
                            if (tvModel != null) {
                                val binding = LottieCardBinding(rootLayout, doneIcon, ivLottieIcon, ivModel, ivModelWrapper, ltModel, tvModel)
                                val viewHolder = ModelSwitchItemViewHolder(binding, reduce)
                                return viewHolder
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into its package:type/name form, so a missing ivModel gives
        // a message ending in id/ivModel.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

}
