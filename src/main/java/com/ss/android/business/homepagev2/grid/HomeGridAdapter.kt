/*
 * Shows FeatureItem cells in a RecyclerView, choosing the view holder from each item's viewType
 * and handing the shared click callback to every bind. Lists go through ListAdapter, so each
 * submitted list is diffed against the current one: items are matched by featureKey and rebound
 * only when they are not equal. getItemSpan exposes each item's version as its grid width, which
 * HomeGridItemDecoration reads to place columns and spacing.
 */
package com.ss.android.business.homepagev2.grid

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.feature.cards.FeatureItem
import app.ui.binding.GradientTextBinding
import app.ui.binding.LottieStubBinding
import com.ss.android.business.homepagev2.grid.viewholder.HomeGridBaseViewHolder
import com.ss.android.business.homepagev2.grid.viewholder.HomeGridFeatureViewHolder
import com.ss.android.business.homepagev2.grid.viewholder.HomeGridSnapViewHolder

/**
 * HomeGrid ListAdapter
 *
 * 使用 DiffUtil 自动计算差异更新。
 * 委托 ViewHolder 渲染逻辑，自身只负责类型分发和点击分发。
 */
class HomeGridAdapter(
    private val onItemClick: (FeatureItem) -> Unit,
) : ListAdapter<FeatureItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Identity and content are split: an item that keeps its featureKey but changes data is
         * rebound in place rather than removed and inserted again.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeatureItem>() {
            override fun areItemsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean {
                return oldItem.featureKey == newItem.featureKey
            }

            override fun areContentsTheSame(oldItem: FeatureItem, newItem: FeatureItem): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // viewType is FeatureItem.viewType: 2 is a feature cell, 1 a snap cell, and any other
            // value throws.
            2 -> HomeGridFeatureViewHolder(
                GradientTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            1 -> HomeGridSnapViewHolder(
                LottieStubBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> throw IllegalArgumentException("Unsupported HomeGrid viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The generic part of this cast is unchecked; a holder that is not a
        // HomeGridBaseViewHolder fails here with ClassCastException, so every type built in
        // onCreateViewHolder must extend it.
        @Suppress("UNCHECKED_CAST")
        (holder as HomeGridBaseViewHolder<FeatureItem>).bind(getItem(position), onItemClick)
    }

    override fun getItemViewType(position: Int): Int {
        // The value must be 1 or 2, since onCreateViewHolder throws for any other viewType.
        return getItem(position).viewType
    }

    /**
     * The span is the item's version field, 1 for half width and 2 or more for full width;
     * positions outside the list report 2, so the decoration treats them as full width.
     */
    fun getItemSpan(position: Int): Int {
        if (position < 0 || position >= itemCount) return 2
        return getItem(position).version
    }
}
