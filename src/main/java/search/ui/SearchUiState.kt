/*
 * Holds one immutable snapshot of the search screen, with one field per section and the recent
 * searches as a list.
 */
package search.ui

data class SearchUiState(
    val inputArea: SearchUiItem.InputAreaItem,
    val gauthAIHint: SearchUiItem.GauthAIHintItem,
    val pastButton: SearchUiItem.PastButtonItem?,
    val recentHint: SearchUiItem.RecentSearchesHintItem,
    val recentSearches: List<SearchUiItem.RecentSearchItem>
) {
    /**
     * Joins each item's own toString output, so the short forms such as InputArea(hint=...,
     * text=...) appear nested inside, and a null pastButton prints as null.
     */
    override fun toString(): String {
        return "UIState(" +
            "inputArea=$inputArea, " +
            "gauthAIHint=$gauthAIHint, " +
            "pastButton=$pastButton, " +
            "recentHint=$recentHint, " +
            "recentSearches=$recentSearches" +
            ")"
    }
}
