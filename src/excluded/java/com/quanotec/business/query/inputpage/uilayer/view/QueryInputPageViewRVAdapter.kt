package com.quanotec.business.query.inputpage.uilayer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import viewbinding.ViewFinder
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.icon.PressImageView
import com.renvenia.android.h.intelligence.R
import com.quanotec.business.query.inputpage.uilayer.view.vh.InputPagePastButtonVH
import com.quanotec.business.query.inputpage.uilayer.view.vh.InputPageRecentSearchVH
import com.quanotec.business.query.inputpage.uilayer.view.vh.InputPageTextVH
import com.quanotec.business.query.inputpage.uilayer.view.vh.InputPageTipVH
import com.ss.android.ui_standard.swipe.SwipeLayout
import binding.GauthAiHintBinding
import binding.SingleRootBinding
import binding.SwipeItemBinding
import binding.TextItemBinding
import app.dispatch.UiEvent
import app.dispatch.ViewAction
import feed.list.ListFeedAdapter
import kotlinx.coroutines.flow.SharedFlow
import search.ui.SearchUiItem

/*
*  Render list
* */
class QueryInputPageViewRVAdapter (
    val onItemClick: (ViewAction) -> Unit,
    val eventFlow: SharedFlow<UiEvent>?
) : ListFeedAdapter<SearchUiItem>() {

    /**
     * Each entry's ordinal is the view-type int. getItemViewType writes it and onCreateViewHolder
     * reads it back, so reordering entries keeps both sides consistent.
     */
    enum class ViewType {
        GAUTHAI_HINT,

        RECENT_SEARCH_HINT,

        RECENT_SEARCH,

        PAST_BUTTON;

        companion object {
            private val values = entries.toTypedArray()
            /**
             * Returns null for any int that matches no ordinal, such as a negative value.
             */
            fun valueOf(i: Int): ViewType? {
                for (entry in values) {
                    if (entry.ordinal == i) {
                        return entry
                    }
                }
                return null
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ListFeedAdapter.DiffViewHolder {
        // An unknown view type falls back to the GauthAI hint layout.
        val viewType = ViewType.valueOf(i) ?: ViewType.GAUTHAI_HINT

        return when (viewType) {
            ViewType.GAUTHAI_HINT -> {
                val binding =
                    GauthAiHintBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup)

                InputPageTextVH(binding)
            }

            ViewType.RECENT_SEARCH_HINT -> {
                // The parent is passed only for layout params and not attached, because
                // RecyclerView adds the holder's view itself.
                val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.query_input_page_recent_searches_layout,
                    viewGroup,
                    false
                )

                // Fails fast with the resource name of the missing child instead of returning a
                // holder with a null view.
                val hint = ViewFinder.findChildViewById(R.id.hint, inflate) as GTextView?
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + inflate.resources.getResourceName(R.id.hint)
                    )

                val textItemBinding =  TextItemBinding(inflate as ConstraintLayout, hint)

                InputPageTipVH(textItemBinding)
            }

            ViewType.RECENT_SEARCH -> {
                val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.query_input_page_recent_search_layout,
                    viewGroup,
                    false
                )

                // missingId moves forward before each lookup, so the exception names the first
                // child that was not found.
                var missingId = R.id.content
                val content = ViewFinder.findChildViewById(R.id.content, inflate) as ConstraintLayout?
                if (content != null) {
                    missingId = R.id.deleteIcon
                    val deleteIcon = ViewFinder.findChildViewById(R.id.deleteIcon, inflate) as PressImageView?
                    if (deleteIcon != null) {
                        missingId = R.id.divider
                        val divider = ViewFinder.findChildViewById(R.id.divider, inflate)
                        if (divider != null) {
                            missingId = R.id.searchIcon
                            val searchIcon = ViewFinder.findChildViewById(R.id.searchIcon, inflate)
                            if (searchIcon != null) {
                                missingId = R.id.tvName
                                val tvName = ViewFinder.findChildViewById(R.id.tvName, inflate) as GTextView?
                                if (tvName != null) {
                                    // The layout root must be a SwipeLayout; any other root throws
                                    // ClassCastException here.
                                    val swipeItemBinding = SwipeItemBinding(
                                        inflate as SwipeLayout,
                                        content,
                                        deleteIcon,
                                        divider,
                                        searchIcon,
                                        tvName
                                    )

                                    return InputPageRecentSearchVH(swipeItemBinding, onItemClick, eventFlow)
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(missingId)
                )
            }

            ViewType.PAST_BUTTON -> {
                val inflate = LayoutInflater.from(viewGroup.context).inflate(R.layout.query_input_paste_button_layout,
                    viewGroup,
                    false
                )

                var missingId = R.id.pastHint
                // pastHint and pastIcon are only checked for presence, and the binding keeps just
                // the root.
                if ((ViewFinder.findChildViewById(R.id.pastHint, inflate) as GTextView?) != null) {
                    missingId = R.id.pastIcon
                    if ((ViewFinder.findChildViewById(R.id.pastIcon, inflate) as AppCompatImageView?) != null) {
                        val swipeItemBinding =  SingleRootBinding(inflate as ConstraintLayout)

                        return InputPagePastButtonVH(swipeItemBinding, onItemClick)
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + inflate.resources.getResourceName(missingId)
                )
            }
        }

    }

    /**
     * Only recent-search holders are handled: their lifecycle moves to ON_STOP and h(null) is
     * called on both jobs. Other holder types are left as they are.
     */
    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        val holder = viewHolder as? InputPageRecentSearchVH
        holder?.let {
            it.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)

            it.collectEventsJob?.cancel(null)

            it.collectStateJob?.cancel(null)
        }
    }

    override fun getItemViewType(i: Int): Int {
        // Every list item must be a SearchUiItem, or this cast throws. Subtypes not listed below
        // render with the GauthAI hint layout.
        val item = getItem(i) as SearchUiItem

        val type = when (item) {
            is SearchUiItem.GauthAIHintItem -> ViewType.GAUTHAI_HINT
            is SearchUiItem.RecentSearchesHintItem -> ViewType.RECENT_SEARCH_HINT
            is SearchUiItem.RecentSearchItem -> ViewType.RECENT_SEARCH
            is SearchUiItem.PastButtonItem -> ViewType.PAST_BUTTON
            else -> ViewType.GAUTHAI_HINT
        }

        // Must stay in step with ViewType.valueOf, which maps this ordinal back in
        // onCreateViewHolder.
        return type.ordinal
    }
}
