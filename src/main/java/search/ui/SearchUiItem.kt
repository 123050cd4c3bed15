/*
 * Defines the rows of the search list as DiffItem values whose two diff checks both fall back to
 * equals. For the data classes, this means two rows count as the same item only when every
 * constructor field matches. PastButtonItem matches only itself.
 */
package search.ui

import feed.list.ListFeedAdapter.DiffItem

sealed interface SearchUiItem : DiffItem {
    override fun hasSameContent(other: DiffItem): Boolean {
        return this == other
    }

    override fun isSameItem(other: DiffItem): Boolean {
        return this == other
    }

    data class InputAreaItem(
        val hint: String,
        val text: String
    ): SearchUiItem {
        /**
         * Computed in the constructor and not part of equals. withText goes through copy, which
         * runs the constructor again, so hasText follows text: withText("") gives false.
         */
        val hasText: Boolean = text.isNotEmpty()

        fun withText(text: String): InputAreaItem {
            return copy(text = text)
        }

        override fun toString(): String {
            return "InputArea(hint=$hint, text=$text)"
        }
    }

    data class GauthAIHintItem(
        val content: String = ""
    ): SearchUiItem {
        override fun toString(): String {
            return "GauthAIHint(content=$content)"
        }
    }

    data class RecentSearchesHintItem(
        val content: String
    ): SearchUiItem {
        override fun toString(): String {
            return "RecentSearchesHint(content=$content)"
        }
    }

    /**
     * Being an object, every reference is the same instance, and it equals only itself.
     */
    object PastButtonItem : SearchUiItem

    data class RecentSearchItem(
        val id: Long,
        val content: String,
        val isClose: Boolean = true
    ): SearchUiItem {
        override fun toString(): String {
            return "RecentSearch(id=$id, content=$content, isClose=$isClose)"
        }
    }
}
