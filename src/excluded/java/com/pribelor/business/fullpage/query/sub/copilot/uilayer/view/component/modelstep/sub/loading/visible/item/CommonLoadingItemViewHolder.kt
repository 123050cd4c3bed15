/*
 * Binds one loading-step row: it sets the title text and its status color, pushes the status to
 * the check-box icon, and builds a content area that matches the item's subtype inside the row's
 * container. The first bind whose subtype has a content area builds and pads that holder. It then
 * posts the add to the container through runOnUiThread and binds the holder straight away. Later
 * binds reuse the stored holder. A top-level extension maps each ItemStatus to a check-box status.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item

import androidx.lifecycle.u_2
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem.ItemStatus
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.AnalysisContentViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.ProAnswerForYouContentViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.ReflectingContentViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.SourceContentViewHolder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.runOnUiThread
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import app.binding2.LoadingItemBinding

internal class CommonLoadingItemViewHolder(binding: LoadingItemBinding, lifecycle: u_2) :
    BaseLoadingItemViewHolder(binding, lifecycle) {

    companion object

    override val layout: FadeInOutConstraintLayout
        get() = binding.root

    /**
     * Once set, this holder is reused for every later bind, whatever subtype those later items
     * have.
     */
    private var contentViewHolder: VisibleLoadingItemView? = null

    /**
     * Stores the previous item so the next bind can compare statuses.
     */
    private var lastItem: CopilotLoadingItem? = null

    override fun bind(data: CopilotLoadingItem) {
        val local = lastItem
        binding.titleText.text = data.title
        // On the first bind lastItem is null, so its status is null and the color is always
        // applied. After that the color changes only when the status changes. For example, INIT
        // gives primaryTextColor, and LOADING, SHOW_CONTENT or FINISH give secondaryTextColor.
        if (local?.status != data.status) {
            binding.titleText.setTextColor(
                when (data.status) {
                    ItemStatus.INIT -> primaryTextColor
                    else -> secondaryTextColor
                }
            )
        }

        bindIcon(data)
        // the new holder is only stored once it has been added to the container
        val holder = (contentViewHolder ?: let {
            // PlainLoadingItem yields null, so the field stays null and each later bind runs this
            // block again and again gets null.
            when (data) {
                is CopilotLoadingItem.Analysis -> AnalysisContentViewHolder(binding.contentContainer)
                is CopilotLoadingItem.ProAnswerForYou -> ProAnswerForYouContentViewHolder(binding.contentContainer)
                is CopilotLoadingItem.Reflecting -> ReflectingContentViewHolder(binding.contentContainer)
                is CopilotLoadingItem.SearchingSource -> SourceContentViewHolder(binding.contentContainer)
                is CopilotLoadingItem.PlainLoadingItem -> null
            }?.apply {
                // Every content area gets 4dp on top. At the bottom, ProAnswerForYou gets 4dp and
                // the other three get 10dp. dp2px values are truncated by toInt.
                val topPadding =
                    UIUtils.dp2px(BaseApplication.appContext, 4f).toInt()
                // the pro answer content keeps the same small padding at the bottom
                val bottomPadding =
                    UIUtils.dp2px(
                        BaseApplication.appContext,
                        if (this is ProAnswerForYouContentViewHolder) 4f else 10f
                    ).toInt()
                layout.setPadding(
                    layout.paddingLeft,
                    topPadding,
                    layout.paddingRight,
                    bottomPadding
                )

            }?.also { newHolder ->
                runOnUiThread({
                    // The content holders inflate with attachToRoot false, so this is the one
                    // place their views join contentContainer.
                    binding.contentContainer.addView(newHolder.layout)
                    contentViewHolder = newHolder
                },null)
            }
        })

        // The holder is bound straight away, even if the posted add has not run yet. For plain
        // items holder is null and nothing is bound.
        holder?.bind(data)

        // This is set after every bind, including plain items, so the next status comparison is
        // always against the latest item.
        lastItem = data

    }

    /**
     * Unlike the title color, this runs on every bind, so the lottie resource and icon status are
     * pushed even when the status has not changed.
     */
    private fun bindIcon(data: CopilotLoadingItem) {

        val newItemStatus = data.status
        val newStatus = newItemStatus.iconStatus
        binding.checkBox.loadingRingLottie = data.loadingRingLottieRes.res
        binding.checkBox.setStatus(newStatus)

    }
}

/**
 * The when has no else, so a new ItemStatus value must be mapped here before the code compiles.
 * LOADING and SHOW_CONTENT both show the LOADING icon, and only FINISH shows DONE.
 */
val ItemStatus.iconStatus: CopilotCheckBox.CheckBoxStatus
    get() = when (this) {
        ItemStatus.INIT -> CopilotCheckBox.CheckBoxStatus.INIT
        ItemStatus.LOADING -> CopilotCheckBox.CheckBoxStatus.LOADING
        ItemStatus.SHOW_CONTENT -> CopilotCheckBox.CheckBoxStatus.LOADING
        ItemStatus.FINISH -> CopilotCheckBox.CheckBoxStatus.DONE
    }
