/*
 * Builds the visible loading stage of a model step and keeps it in step with later loading states.
 * On the first LoadingUIState it creates one loading item view per key, fades each one in over an
 * equal share of the model type's exit duration, and appends it to the item container. Later
 * loading states reuse those views by key and only rebind their data. The itemViews map carries
 * the built views from the first bind call to every later one, and other UI states are ignored.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import app.binding2.LoadingItemBinding
import app.binding2.ModelStageLoadingBinding

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.LoadingItemKey
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelStageUIState
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState.Normal.ModelType
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.ModelStepComponent
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.CommonLoadingItemViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.VisibleLoadingItemView
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item.getExitDuration

import com.ss.android.common.utility.extension.increaseChildWidth
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.extension.show
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout

import kotlinx.coroutines.launch

class ModelStageVisibleLoadingViewHolder(
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private val parent: FadeInOutConstraintLayout
) : ModelStepComponent {
    /**
     * Assigned once in init and never replaced, so getLayout always returns the same root.
     */
    private val binding: ModelStageLoadingBinding

    // todo 看看有无UIState的优化方案
    private val itemViews: MutableMap<LoadingItemKey, VisibleLoadingItemView> = mutableMapOf()

    init {
        // Passing parent with attachToRoot false gives the root layout params from parent without
        // adding it there, so whoever calls getLayout must attach it.
        binding = ModelStageLoadingBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
    }

    override fun getLayout(): FadeInOutConstraintLayout {
        return binding.root
    }

    override fun bind(
        modelType: ModelType,
        uiState: ModelStageUIState,
    ) {
        when (uiState) {
            is ModelStageUIState.Loading.LoadingUIState -> {
                // An empty loadingItems list hides both the divider and the container, and any
                // other list shows them.
                binding.divider.show(uiState.loadingItems.isNotEmpty())
                binding.loadingItemContainer.show(uiState.loadingItems.isNotEmpty())

                // Views are built only while the map is empty. After that, bind never adds or
                // removes item views; it only updates their data.
                if (itemViews.isEmpty()) {
                    // The views are created inside a coroutine tied to the owner's lifecycleScope,
                    // so the work stops if that lifecycle is destroyed.
                    lifecycleOwner.lifecycleScope.launch {
                        val loadingItemSize = uiState.loadingItems.size
                        val animTotalTime = modelType.getExitDuration()
                        // 总时长除以项目数，得到每个项目的动画时长
                        val oneItemAnimTime = runSafely({
                            ((animTotalTime / loadingItemSize).takeIf {
                                it >= 0L
                            }) ?: 0L
                        }, null) ?: 0L

                        // Items are appended to the container in the order loadingItems yields
                        // them.
                        uiState.loadingItems.forEach { (key, data) ->
                            val itemViewHolder = when (key) {
                                // The when covers each key, so adding a new LoadingItemKey needs a
                                // new branch here.
                                LoadingItemKey.Understanding,
                                LoadingItemKey.AnswerForYou,
                                LoadingItemKey.Analysis,
                                LoadingItemKey.ReviewAnswer -> {
                                    CommonLoadingItemViewHolder(
                                        LoadingItemBinding.inflate(LayoutInflater.from(context)),
                                        lifecycleOwner,
                                    )
                                }

                                LoadingItemKey.CheckingTheResult -> {
                                    CommonLoadingItemViewHolder(
                                        LoadingItemBinding.inflate(LayoutInflater.from(context)).apply {
                                            // Only this key widens the children of the content
                                            // area.
                                            contentArea.increaseChildWidth()
                                        },
                                        lifecycleOwner,
                                    )
                                }

                                LoadingItemKey.Reflecting,
                                LoadingItemKey.SearchingSource -> {
                                    CommonLoadingItemViewHolder(
                                        LoadingItemBinding.inflate(LayoutInflater.from(context)),
                                        lifecycleOwner,
                                    )
                                }

                                LoadingItemKey.ProAnswerForYou -> {
                                    CommonLoadingItemViewHolder(
                                        LoadingItemBinding.inflate(LayoutInflater.from(context)).apply {
                                            // Only this key drops the minimum height of the
                                            // content area and hides the vertical line.
                                            contentArea.minHeight = 0
                                            verticalLine.visibility = View.GONE
                                        },
                                        lifecycleOwner,
                                    )
                                }
                            }
                            itemViewHolder.bind(data)
                            (itemViewHolder.layout as? FadeInOutConstraintLayout)?.apply {
                                setShow(false)
                                setShow(true, oneItemAnimTime)
                            }

                            binding.loadingItemContainer.addView(itemViewHolder.layout)
                            itemViews[key] = itemViewHolder
                        }
                    }
                } else {
                    // Keys with no stored view are skipped, so items that first appear in a later
                    // state are never shown.
                    uiState.loadingItems.forEach { (key, data) ->
                        itemViews[key]?.bind(data)
                    }
                }
            }

            else -> Unit
        }
    }
}
