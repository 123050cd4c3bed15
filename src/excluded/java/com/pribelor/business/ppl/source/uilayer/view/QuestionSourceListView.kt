/*
 * Shows the source list inside the sheet and reports user actions through reduce. Each rendered
 * state becomes its source items followed by one trailing add entry. Touches on the list decide
 * whether the enclosing sheet may be dragged, so a drag scrolls the list until the list reaches
 * its top.
 */
package com.pribelor.business.ppl.source.uilayer.view

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ppl.business.core.databinding.PplQuesitonSourceListBinding
import app.ppl.business.core.source.ui.contract.GenerateClickAction
import app.ppl.business.core.source.ui.contract.QuestionSourceUiEvent
import app.ppl.business.core.source.ui.contract.QuestionSourceUiState
import app.ppl.business.core.source.ui.contract.SetDraggableAction
import app.ppl.business.core.source.ui.contract.SourceItem
import common.framework.mvi.base.view.MVIView
import common.framework.mvi.base.view.event.SourceClickEvent
import common.framework.mvi.base.view.event.UiEvent
import common.framework.ui.decoration.TabDividerDecoration
import j.c0.x0
import p.n.x0

class QuestionSourceListView(
    private val binding: PplQuesitonSourceListBinding,
    reduce: (SourceClickEvent) -> Unit,
    fragmentManager: () -> FragmentManager?) :
    MVIView<QuestionSourceUiState>(reduce, fragmentManager) {

    /**
     * The adapter gets the same reduce callback, so item clicks travel the same path as this
     * view's own actions.
     */
    private val adapter = QuestionSourcesRVAdapter(reduce)

    private val context = binding.root.context

    init {
        binding.sourceList.adapter = adapter
        binding.sourceList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // With no item animator, list updates apply without change animations.
        binding.sourceList.itemAnimator = null
        binding.sourceList.addItemDecoration(
            TabDividerDecoration(
                context,
                RecyclerView.VERTICAL,
                12f,
                12f, 12f, 48f,
                0
            )
        )
        binding.generateButton.x0 { reduce(GenerateClickAction) }

        binding.sourceList.allTouchEventListener = LimitScrollRecyclerView.TouchEventListener { e ->
            when (e?.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // canScrollVertically(-1) is false only when the list cannot scroll further
                    // up, that is at its top; scrolled down to item 5 it is true, so false is sent
                    // and the sheet stays fixed while the finger scrolls the list.
                    val isStartRecyclerViewPosition = !binding.sourceList.canScrollVertically(-1)
                    reduce(SetDraggableAction(isStartRecyclerViewPosition))
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL  -> {
                    // 不管是抬起还是事件取消都设置为可拖拽状态
                    reduce(SetDraggableAction(true))
                }
                else -> {}
            }
        }
    }

    override fun getRootView(): View = binding.root

    override fun renderState(state: QuestionSourceUiState) {
        // A fresh list is built on every render with AddSourceItem appended last, so an empty
        // state still shows the add entry.
        val items = mutableListOf<SourceItem>()
        items.addAll(state.sourceItems.x0())
        items.add(SourceItem.AddSourceItem)
        adapter.submitList(items)
    }

    override fun handleUiEvent(event: UiEvent) {
        when (event) {
            is QuestionSourceUiEvent.ScrollToTop -> {
                // Posted so the scroll runs after work already queued on the view's thread rather
                // than during event handling.
                binding.sourceList.post { binding.sourceList.scrollToPosition(0) }
            }
            else -> {}
        }
    }
}
