/*
 * Binds one loading row from a CopilotLoadingItem by setting the title and its color, mapping the
 * item status onto the check box, and lazily building a content area that matches the item's
 * subtype. The content holder is built on the first bind that produces one and is cached in
 * contentHolder. Later binds reuse that cached holder whatever the new item's subtype is.
 * previousItem carries the last bound item between calls, so the title color is reset only when
 * the status changes. Each bind forwards the data to the cached content holder, if there is one.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item

import androidx.lifecycle.u_2
import app.ui.binding2.LoadingItemBinding
import com.bytedance.common.utility.UIUtils
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.AnalysisContentViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.ProAnswerForYouContentViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.ReflectingContentViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.contentarea.SourceContentViewHolder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout

class CommonLoadingItemViewHolder(
    binding: LoadingItemBinding,
    lifecycle: u_2,
) : BaseLoadingItemViewHolder(binding, lifecycle) {
    companion object

    /**
     * Item from the previous bind. It is null before the first bind, which makes the first bind
     * always apply a title color because null never equals a status.
     */
    private var previousItem: CopilotLoadingItem? = null

    /**
     * Assigned on the first bind whose item is not a plain LoadingItemBase and never reset in this
     * class, so the subtype chosen first sticks to this holder.
     */
    private  var contentHolder: VisibleLoadingItemView? = null

    override fun bind(data: CopilotLoadingItem) {
        // Local copy read before the field is overwritten at the end of bind, so the status check
        // compares against the old item.
        val previousItem = previousItem
        binding.loadingItemTitle.text = data.title
        // Only a status change touches the color. For example, LOADING followed by SHOW_CONTENT
        // still re-sets it, although both map to the same loading color.
        if (previousItem?.status != data.status) {
            binding.loadingItemTitle.setTextColor(
                when (data.status) {
                    CopilotLoadingItem.ItemStatus.INIT -> initTextColor
                    CopilotLoadingItem.ItemStatus.LOADING -> loadingTextColor

                    CopilotLoadingItem.ItemStatus.SHOW_CONTENT -> loadingTextColor
                    CopilotLoadingItem.ItemStatus.FINISH -> loadingTextColor
                }
            )
        }

        // SHOW_CONTENT is treated as still loading here, so only FINISH turns the check box to
        // DONE.
        binding.checkBox.apply {
            val status = when (data.status) {
                CopilotLoadingItem.ItemStatus.INIT -> CopilotCheckBox.CheckBoxStatus.INIT
                CopilotLoadingItem.ItemStatus.LOADING -> CopilotCheckBox.CheckBoxStatus.LOADING
                CopilotLoadingItem.ItemStatus.SHOW_CONTENT -> CopilotCheckBox.CheckBoxStatus.LOADING
                CopilotLoadingItem.ItemStatus.FINISH -> CopilotCheckBox.CheckBoxStatus.DONE
            }
            // The ring animation resource is applied on every bind, before the new status is set.
            setLoadingRingLottie(data.getLoadingRingLottieRes().res)
            setStatus(status)
        }
        // A newly created content holder is attached once; an existing one is reused as is.
        val holder: VisibleLoadingItemView? = contentHolder ?: when (data) {
            is CopilotLoadingItem.AnalysisItem -> {
                // Padding is 4dp on top and 10dp at the bottom, converted to pixels with the
                // application context. The Reflecting and SearchingSource holders use the same
                // values.
                AnalysisContentViewHolder(binding.contentContainer).also {
                    it.rootView.setPadding(
                        it.rootView.paddingLeft,
                        UIUtils.dip2Px(BaseApplication.getApplication(), 4f).toInt(),
                        it.rootView.paddingRight,
                        UIUtils.dip2Px(BaseApplication.getApplication(), 10f).toInt()
                    )
                }
            }

            is CopilotLoadingItem.ReflectingItem -> {
                ReflectingContentViewHolder(binding.contentContainer).also {
                    it.rootView.setPadding(
                        it.rootView.paddingLeft,
                        UIUtils.dip2Px(BaseApplication.getApplication(), 4f).toInt(),
                        it.rootView.paddingRight,
                        UIUtils.dip2Px(BaseApplication.getApplication(), 10f).toInt()
                    )
                }
            }

            is CopilotLoadingItem.SearchingSourceItem -> {
                SourceContentViewHolder(binding.contentContainer).also {
                    it.rootView.setPadding(
                        it.rootView.paddingLeft,
                        UIUtils.dip2Px(BaseApplication.getApplication(), 4f).toInt(),
                        it.rootView.paddingRight,
                        UIUtils.dip2Px(BaseApplication.getApplication(), 10f).toInt()
                    )
                }
            }

            is CopilotLoadingItem.ProAnswerForYouItem -> {
                // This holder differs from the other three by using 4dp at the bottom instead of
                // 10dp.
                ProAnswerForYouContentViewHolder(binding.contentContainer).also {
                    it.rootView.setPadding(
                        it.rootView.paddingLeft,
                        UIUtils.dip2Px(BaseApplication.getApplication(), 4f).toInt(),
                        it.rootView.paddingRight,
                        UIUtils.dip2Px(BaseApplication.getApplication(), 4f).toInt()
                    )
                }
            }

            is CopilotLoadingItem.LoadingItemBase -> null
        }?.also { vh ->
            contentHolder = vh
            // contentHolder is set before this job is handed off, so a second bind that runs
            // before the job reuses the same holder and does not queue a second addView.
            ExtensionUtils.post(
                job = {
                    binding.contentContainer.addView(vh.rootView)
                },
                null
            )
        }
        // Binds right away, although a new holder's view is attached only when the posted job
        // runs.
        holder?.bind(data)
        // Stored last so the next bind compares against this item's status.
        this.previousItem = data
    }

    /**
     * Exposes the row's own root from the binding, not the content holder's view.
     */
    override val rootView: FadeInOutConstraintLayout
        get() = binding.root

}
