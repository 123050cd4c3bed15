/*
 * Maps each source item to one of several row layouts and builds the matching holder.
 * getItemViewType picks an enum constant from the item's runtime type and returns its ordinal.
 * onCreateViewHolder receives that integer back and matches it against the same ordinals to
 * inflate a layout and construct a holder. The one click callback given to the constructor is
 * passed to every holder it creates.
 */
package com.pribelor.business.ppl.source.uilayer.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.business.ppl.databinding.AddItemBinding
import com.app.business.ppl.databinding.CustomizedItemBinding
import com.app.business.ppl.databinding.ReadingItemBinding
import com.app.business.ppl.databinding.SourcePediaItemBinding
import com.app.business.ppl.source.uilayer.model.SourceItem
import com.app.business.ppl.source.uilayer.view.vh.SourceCustomizedViewHolder
import com.app.business.ppl.source.uilayer.view.vh.SourcePediaViewHolder
import com.app.business.ppl.source.uilayer.view.vh.SourceReadingViewHolder
import com.app.business.ppl.source.uilayer.view.vh.UnknownSourceViewHolder
import com.common.recycler.adapter.core.BaseRecyclerAdapter
import com.core.event.source.item.click.SourceClickEvent
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.ppl.source.uilayer.view.vh.SourceViewAddVH

/**
 * onItemClick may be null; it is handed unchanged to every holder, and each holder decides how it
 * treats a null callback.
 */
class QuestionSourcesRVAdapter(val onItemClick: ((SourceClickEvent) -> Unit)?) :
    BaseRecyclerAdapter() {
    // The ordinals are used as the adapter's view types
    enum class ViewType {
        /**
         * Declaration order fixes the integers: SOURCE_PEDIA is 0, SOURCE_CUSTOMIZED 1,
         * SOURCE_READING 2, ADD 3 and UNKNOWN 4. Reordering changes these integers, but both
         * directions stay consistent because both use ordinal.
         */
        SOURCE_PEDIA,
        SOURCE_CUSTOMIZED,
        SOURCE_READING,
        ADD,
        UNKNOWN
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a ReadingSourceItem yields SOURCE_READING, so 2 is returned; any item that
        // is none of the four listed subtypes falls to UNKNOWN, 4.
        return when (val data = dataSource.items[position]) {
            is SourceItem.AddSourceItem -> {
                ViewType.ADD
            }
            is SourceItem.ReadingSourceItem -> {
                ViewType.SOURCE_READING
            }
            is SourceItem.CustomizedSourceItem -> {
                ViewType.SOURCE_CUSTOMIZED
            }
            is SourceItem.PediaSourceItem -> {
                ViewType.SOURCE_PEDIA
            }
            else -> {
                ViewType.UNKNOWN
            }
        }.ordinal
    }

    // Payloads are ignored; the holder is always fully bound
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Forwards to the two-argument overload. The cast throws if a holder is not a
        // BaseRecyclerViewHolder, so every holder created below must extend it.
        onBindViewHolder(holder as BaseRecyclerAdapter.BaseRecyclerViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The ADD, SOURCE_PEDIA and SOURCE_READING branches bind a layout inflated by resource id,
        // while the customized and unknown branches call the binding's own inflate. Each passes
        // false for attaching, because RecyclerView attaches rows itself.
        return when (viewType) {
            ViewType.ADD.ordinal -> {
                SourceViewAddVH(
                    AddItemBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.ppl_question_source_add_item,
                            parent,
                            false
                        )
                    ),
                    onItemClick
                )
            }
            ViewType.SOURCE_PEDIA.ordinal -> {
                SourcePediaViewHolder(
                    SourcePediaItemBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.ppl_question_source_pedia_item,
                            parent,
                            false
                        )
                    ),
                    onItemClick
                )
            }
            ViewType.SOURCE_CUSTOMIZED.ordinal -> {
                SourceCustomizedViewHolder(
                    CustomizedItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    onItemClick
                )
            }
            ViewType.SOURCE_READING.ordinal -> {
                SourceReadingViewHolder(
                    ReadingItemBinding.bind(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.ppl_question_source_reading_item,
                            parent,
                            false
                        )
                    ), onItemClick
                )
            }
            else -> {
                // UNKNOWN and any unmatched integer get a fallback holder over the customized item
                // binding, so an unexpected type still produces a row.
                UnknownSourceViewHolder(
                    CustomizedItemBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    onItemClick
                )
            }
        }
    }
}
