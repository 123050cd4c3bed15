/*
 * Supplies rows to a RecyclerView for model switching. Each created row inflates the item layout,
 * looks up six required child views, and wraps them with the root in a ModelSwitchItemBinding.
 * That binding goes to a ModelSwitchItemViewHolder along with the shared reduce callback. The
 * adapter keeps no per-row state, so every holder it creates sends its ViewActions through the
 * same reduce function given at construction.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch

import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.ui_standard.animate.SafeLottieView
import feed.list.ListFeedAdapter
import layoutbinding.ModelSwitchItemBinding
import app.dispatch.ViewAction
import viewlookup.ViewFinder

class ModelSwitchAdapter(val reduce: (ViewAction) -> Unit) : ListFeedAdapter<ModelSwitchItemData>() {
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.fullpage_ppl_model_switch_item_layout, parent, false)
        // i always holds the ID currently being looked up, so a null result makes the exception
        // below name that exact resource; reassign it before each new lookup.
        var i = R.id.doneIcon
        val findChildViewById = ViewFinder.findChildViewById(i, inflate) as AppCompatImageView?
        if (findChildViewById != null) {
            i = R.id.ivLottieIcon
            val findChildViewById2 = ViewFinder.findChildViewById(i, inflate) as ImageView?
            if (findChildViewById2 != null) {
                i = R.id.ivModel
                val findChildViewById3 = ViewFinder.findChildViewById(i, inflate) as SimpleDraweeView?
                if (findChildViewById3 != null) {
                    i = R.id.ivModelWrapper
                    val findChildViewById4 = ViewFinder.findChildViewById(i, inflate) as GradientConstraintLayout?
                    if (findChildViewById4 != null) {
                        i = R.id.ltModel
                        val findChildViewById5 = ViewFinder.findChildViewById(i, inflate) as SafeLottieView?
                        if (findChildViewById5 != null) {
                            i = R.id.tvModel
                            val tvModel = ViewFinder.findChildViewById(i, inflate) as GTextView?
                            if (tvModel != null) {
                                // The root is cast to ConstraintLayout, so the layout's top-level
                                // element must be one.
                                val itemBinding = ModelSwitchItemBinding(inflate as ConstraintLayout, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, tvModel)
                                return ModelSwitchItemViewHolder(itemBinding, this.reduce)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored ID into a
        // readable resource name.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

}
