package ui.question

/** The query main page's state: one item per row. */
data class UIState(
    val header: UiItem.TitleHeader,
    val input: UiItem.Input,
    val presentQuestions: UiItem.SuggestQuestions,
    val safeBottom: UiItem.SafeBottom,
)
