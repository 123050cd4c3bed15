/*
 * Defines a list item that shows a title label above each debug card. Identity and content are
 * both decided by the title text alone, and the item registers how the feed creates its view
 * holder.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

import com.renvenia.android.h.intelligence.R

import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

class CyroTorProDebugLabelFeedItem(
  val title: String,
) : FeedItem() {
  /**
   * Items with equal titles count as the same item, and any other type or null gives false.
   */
  override fun areItemsTheSame(other: Any?) = (other as? CyroTorProDebugLabelFeedItem)?.title == title

  /**
   * The title is the only field, so equal identity also means equal content.
   */
  override fun contentSameWith(other: Any?) = areItemsTheSame(other)

  companion object {
    // Kept from code shrinking and exposed as a static field.
    @Keep
    @JvmField
    val PRESENTER_CREATOR: PresenterCreator<CyroTorProDebugLabelFeedItem> =
      object : PresenterCreator<CyroTorProDebugLabelFeedItem> {
        override val layoutId: Int = R.layout.item_concurrent_solving_pro_debug_label

        override fun createViewHolder(view: View): BaseViewHolder<CyroTorProDebugLabelFeedItem> =
          ProDebugLabelViewHolder(view)

        // Nothing is configured on the parent list.
        override fun onBindParent(parentViewGroup: RecyclerView) = Unit
      }
  }
}
