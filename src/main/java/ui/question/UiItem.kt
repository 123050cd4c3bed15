package ui.question

import feed.list.ListFeedAdapter.DiffItem

/** The rows of the query main page, top to bottom. */
sealed interface UiItem : DiffItem {
    override fun isSameItem(other: DiffItem): Boolean = this == other

    override fun hasSameContent(other: DiffItem): Boolean = this == other

    data class TitleHeader(val title: String) : UiItem

    /** The input bar: its hint, and whether the hint row is highlighted as a guide. */
    data class Input(val hint: String, val showGuide: Boolean) : UiItem

    data class SuggestQuestions(val questionList: List<Question>) : UiItem {
        /** A preset question: its title, icon emoji, question text and the action a tap sends. */
        data class Question(
            val title: String,
            val questionIconEmoji: String,
            val questionContent: String,
            val action: UiAction,
        ) : DiffItem {
            override fun isSameItem(other: DiffItem): Boolean = this == other

            override fun hasSameContent(other: DiffItem): Boolean = this == other
        }
    }

    /** Space at the bottom, so the last row can scroll clear of the tab bar. */
    data class SafeBottom(val heightDp: Int = 80) : UiItem
}
