/*
 * Renders the visible loading stage of a model step as a column of loading items, one per entry in
 * the state. The first bind that finds no stored item views builds one per entry inside a
 * lifecycle-bound coroutine, fades each in over an equal share of the total loading duration, and
 * records it by key in itemViews. Later binds only push new item states into the stored views.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIState
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.ModelStepView
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.CommonLoadingItemViewHolder
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.getLoadingDuration
import com.ss.android.common.utility.extension.computeOrDefault
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.visible
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutViewGroup.FadeInOutViewGroupHelper

import app.ui.binding2.LoadingItemBinding
import databinding.PplModelStageLoadingLayoutBinding

import kotlinx.coroutines.launch

class ModelStageVisibleLoadingViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    parent: FadeInOutConstraintLayout,
) : ModelStepView {
    private val parent: ViewGroup = parent

    /**
     * Inflated without attaching to parent; the root is exposed through container.
     */
    private val binding: PplModelStageLoadingLayoutBinding = PplModelStageLoadingLayoutBinding.inflate(LayoutInflater.from(context), parent, false)

    override val container: FadeInOutConstraintLayout
        get() = binding.root

    /**
     * Empty until the first build coroutine runs. Afterwards it decides whether bind builds views
     * or only rebinds them.
     */
    private val itemViews = mutableMapOf<LoadingItemKey, VisibleLoadingItemView>()

    override fun bind(modelType: UIState.Normal.ModelKeyState, uiState: UIState.Normal.ModelStageUIState) {
        // Any stage state other than Loading.Visible leaves the views untouched.
        val loadingStepAreaUIState = (uiState as? UIState.Normal.ModelStageUIState.Loading.Visible) ?: return
        // The divider and the item container are shown only while the state lists at least one
        // item.
        binding.divider.setVisible(loadingStepAreaUIState.items.isNotEmpty())
        binding.loadingItemContainer.setVisible(loadingStepAreaUIState.items.isNotEmpty())
        // The map is filled inside the launched coroutine, not before bind returns. It stays empty
        // if the state had no items.
        if (itemViews.isEmpty()) {
            lifecycleOwner.lifecycleScope.launch {
                val loadingItemSize = loadingStepAreaUIState.items.size
                val animTotalTime = getLoadingDuration(modelType)
                // Division fails for an empty item list; fall back to 0 then
                val oneItemAnimTime = computeOrDefault({
                    // Example: a total of 3000 spread over 4 items gives 750 for each item's
                    // fade-in.
                    val itemDuration = animTotalTime / loadingItemSize
                    // A negative total is clamped so no item gets a negative duration.
                    if (itemDuration < 0L) 0L else itemDuration
                }, null) ?: 0L
                loadingStepAreaUIState.items.forEach { (key, uiState) ->
                    val viewHolder: VisibleLoadingItemView = when (key) {
                        // These keys use the layout as inflated.
                        LoadingItemKey.Understanding, LoadingItemKey.AnswerForYou, LoadingItemKey.Analysis, LoadingItemKey.ReviewAnswer -> {
                            val binding = LoadingItemBinding.inflate(LayoutInflater.from(context))

                            CommonLoadingItemViewHolder(binding, lifecycleOwner)
                        }

                        LoadingItemKey.CheckingTheResult -> {
                            val binding = LoadingItemBinding.inflate(LayoutInflater.from(context))
                            // Only this key forces the content area visible.
                            binding.contentArea.visible()
                            CommonLoadingItemViewHolder(binding, lifecycleOwner)
                        }

                        LoadingItemKey.Reflecting, LoadingItemKey.SearchingSource -> {
                            val binding = LoadingItemBinding.inflate(LayoutInflater.from(context))

                            CommonLoadingItemViewHolder(binding, lifecycleOwner)
                        }

                        // This key drops the content area's minimum height and removes the
                        // vertical line.
                        LoadingItemKey.ProAnswerForYou -> {
                            val binding = LoadingItemBinding.inflate(LayoutInflater.from(context))
                            with(binding) {
                                with(contentArea) {
                                    minHeight = 0
                                }
                                with(verticalLine) {
                                    visibility = View.GONE
                                }
                            }
                            CommonLoadingItemViewHolder(binding, lifecycleOwner)
                        }
                    }
                    // State is bound before the view is animated and attached.
                    viewHolder.bind(uiState)
                    (viewHolder.itemRootView as? FadeInOutConstraintLayout)?.let {
                        // The root is reset to hidden and then shown with the per-item duration.
                        // This happens only when it is a FadeInOutConstraintLayout.
                        FadeInOutViewGroupHelper.hideDefault(it, false)
                        FadeInOutViewGroupHelper.show(it, true, oneItemAnimTime)
                    }
                    // Views are appended in the iteration order of items, so that order is the
                    // on-screen order.
                    binding.loadingItemContainer.addView(viewHolder.itemRootView)
                    // If a key repeats, only the last holder is kept for rebinding, but every
                    // inflated view stays in the container.
                    itemViews[key] = viewHolder
                }
            }
        } else {
            // No views are added or removed here. Keys without a stored view are skipped, and
            // stored views whose keys are absent keep their old state.
            loadingStepAreaUIState.items.forEach { (key, uiState) ->
                itemViews[key]?.bind(uiState)
            }
        }
    }

}
