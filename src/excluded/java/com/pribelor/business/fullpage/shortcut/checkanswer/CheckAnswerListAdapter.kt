/*
 * Turns the model list into selectable rows for a ListFeedAdapter and keeps track of the chosen
 * key. Each row tap calls updateModelSelected through the view holder. That stores the key and
 * resubmits fresh CheckAnswerItemData for every model except the standard one, with only the
 * matching row flagged. The dialog's button later reads selectedModelKey.
 */
package com.pribelor.business.fullpage.shortcut.checkanswer

import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.binding2.AvatarBannerBinding
import bindingutil.ViewFinder
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.ui_standard.roundview.RoundView
import feed.list.ListFeedAdapter

class CheckAnswerListAdapter(val modelList: List<PB_QUESTION.SolveModel>) : ListFeedAdapter<CheckAnswerItemData>() {
    /**
     * Never null after init. It can hold a key that matches no listed row, such as the initial
     * default or the empty string sent for a model without a key. In that case no row shows as
     * selected.
     */
    var selectedModelKey: String? = null

    init {
        // Preselects a fixed default key before any tap.
        updateModelSelected("gauth_ai_pro")
    }

    fun updateModelSelected(key: String) {
        selectedModelKey = key
        // Example: keys [standard, A, B] with key B give rows A (not selected) and B (selected).
        // The standard model is never shown.
        submitList(modelList.filter { it.modelKey != PbModelKey.StandardModel.KEY }.map {
            CheckAnswerItemData(it, it.modelKey == selectedModelKey)
        })
    }

    /**
     * Each required child is checked in turn, and missingId names the first absent one in the
     * thrown exception.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fullpage_ppl_check_answer_panel_item_layout, parent, false)
        // Id of the view that is looked up next, reported if it is missing
        var missingId = R.id.modelIcon
        val modelIcon = ViewFinder.findChildViewById(R.id.modelIcon, view) as SimpleDraweeView?
        if (modelIcon != null) {
            missingId = R.id.modelIconWrapper
            val modelIconWrapper = ViewFinder.findChildViewById(R.id.modelIconWrapper, view) as GradientConstraintLayout?
            if (modelIconWrapper != null) {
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
                                val binding = AvatarBannerBinding(
                                    view as GradientConstraintLayout,
                                    modelIcon,
                                    modelIconWrapper,
                                    modelName,
                                    pressBg,
                                    selectIcon,
                                    subTitle
                                )
                                // Passing updateModelSelected as the callback makes every tap
                                // rebuild the list with the new selection.
                                return CheckAnswerItemVH(binding, ::updateModelSelected)
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
