/*
 * Feeds source entries to a RecyclerView. Each entry's kind becomes an int view type, and that int
 * becomes a holder built on a freshly inflated layout. getViewType and createItemViewHolder agree
 * only through the ViewType ordinals, so both must use the same enum. Every holder receives the
 * one click callback given to the adapter.
 */
package com.pribelor.business.ppl.query.view.source

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.event.common.base.interaction.click.SourceClickEvent
import app.question.business.ppl.databinding.CustomItemBinding
import app.question.business.ppl.databinding.ReadingItemBinding
import app.question.business.ppl.databinding.WikipediaItemBinding
import app.question.business.ppl.query.model.source.SourceItem
import app.question.business.ppl.query.view.source.CustomVH
import app.ui.base.list.adapter.BaseRecyclerAdapter
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.android.kwdy.lgradient.GradientFrameLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * onItemClick may be null, and PointCardVH and ReadingVH then ignore clicks.
 */
class SourceListRVAdapter(private val onItemClick: ((SourceClickEvent) -> Unit)?) : BaseRecyclerAdapter() {
    enum class ViewType {
        GAUTH_PEDIA, READING, WIKI, CUSTOM;

        companion object {
            /**
             * Maps an int back to its constant by ordinal and returns null when none matches, for
             * example for 7 or -1. createItemViewHolder sends that null to its else branch.
             */
            fun fromOrdinal(ordinal: Int): ViewType? = values().firstOrNull { it.ordinal == ordinal }
        }
    }

    /**
     * The when has no else branch, so it must name every SourceItem.Kind subtype, and a new kind
     * will not compile until it has a type here. Example: a Custom entry yields CUSTOM.ordinal,
     * which is 3, while WIKI is never produced.
     */
    override fun getViewType(position: Int): Int {
        return when(dataHolder.items[position]) {
            is SourceItem.Kind.GauthPedia -> ViewType.GAUTH_PEDIA.ordinal
            is SourceItem.Kind.Reading -> ViewType.READING.ordinal
            is SourceItem.Kind.Custom -> ViewType.CUSTOM.ordinal
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(ViewType.fromOrdinal(viewType)) {
            ViewType.GAUTH_PEDIA -> {
                // Inflating with the parent but with attachToRoot false gives the card
                // LayoutParams from the parent without adding it. bindData later needs those
                // LayoutParams to set the width.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_source_wikipedia, parent, false)
                // Each required child is looked up by id. A missing one fails at once, with the
                // resource name in the message, instead of causing a later null access.
                val sourceDesc = view.findViewById<GTextView>(R.id.sourceDesc)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sourceDesc))
                val sourceIcon = view.findViewById<SimpleDraweeView>(R.id.sourceIcon)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sourceIcon))
                val sourceTitle = view.findViewById<GTextView>(R.id.sourceTitle)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sourceTitle))
                val subIcon = view.findViewById<ImageView>(R.id.subIcon)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subIcon))
                // The binding is built by position, so the view arguments must follow its
                // constructor's order. The root must be a GradientConstraintLayout, or the cast
                // throws.
                PointCardVH(WikipediaItemBinding(view as GradientConstraintLayout, sourceDesc, sourceIcon, sourceTitle, subIcon), onItemClick)
            }
            ViewType.READING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_source_reading, parent, false)
                val ivBook = view.findViewById<SimpleDraweeView>(R.id.ivBook)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivBook))
                val sourceDesc = view.findViewById<GTextView>(R.id.sourceDesc)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sourceDesc))
                // In this layout sourceIcon is a GradientFrameLayout, unlike the SimpleDraweeView
                // with the same id in the other two layouts.
                val sourceIcon = view.findViewById<GradientFrameLayout>(R.id.sourceIcon)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sourceIcon))
                val sourceTitle = view.findViewById<GTextView>(R.id.sourceTitle)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sourceTitle))
                val subIcon = view.findViewById<ImageView>(R.id.subIcon)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.subIcon))
                ReadingVH(ReadingItemBinding(view as GradientConstraintLayout, ivBook, sourceDesc, sourceIcon, sourceTitle, subIcon), onItemClick)
            }
            // Any other or unknown view type is shown as a custom source card.
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_source_custom, parent, false)
                val sourceIcon = view.findViewById<SimpleDraweeView>(R.id.sourceIcon)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sourceIcon))
                val sourceTitle = view.findViewById<GTextView>(R.id.sourceTitle)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sourceTitle))
                // Only the icon and the title are looked up for the custom card.
                CustomVH(CustomItemBinding(view as GradientConstraintLayout, sourceIcon, sourceTitle), onItemClick)
            }
        }
    }
}
