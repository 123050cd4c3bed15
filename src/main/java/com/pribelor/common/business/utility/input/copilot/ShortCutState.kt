/*
 * Models the shortcut bar as either Empty or a list of ShortCut items. ShortCut is also the item
 * type the list adapter compares when the list changes.
 */
package com.pribelor.common.business.utility.input.copilot

import com.welsato.h.model_comm.proto.Model_Common.Image
import feed.list.ListFeedAdapter

sealed interface ShortCutState {

    object Empty : ShortCutState

    data class CommonShortCuts(
        val shortCutList: List<ShortCut> = listOf(),
    ) : ShortCutState {
        override fun toString(): String {
            return "COMMON(shortCutList=$shortCutList)"
        }
    }

    data class ShortCut(
        val name: String,
        val key: String,
        val icon: Image?,
        val obleLiaShowText:String,
        val localIconRes: Int? = null,
        val activeLocalIconRes: Int? = null,
        val activeBackgroundRes: Int? = null,
        val isActive: Boolean = false,
    ) : ListFeedAdapter.DiffItem {
        /**
         * Both identity and content use full data-class equality. So if any field changes, for
         * example isActive, the old and new versions count as different items rather than one item
         * with new content.
         */
        override fun isSameItem(other: ListFeedAdapter.DiffItem): Boolean {
            return this == other
        }

        override fun hasSameContent(other: ListFeedAdapter.DiffItem): Boolean {
            return this == other
        }
    }
}
