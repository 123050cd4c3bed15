package textsearch

/**
 * A search handed on from an ask input; a text query carries the trimmed text.
 */
sealed interface SearchSubmission {
    sealed interface Query : SearchSubmission {
        data class Text(val text: String) : Query
    }
}
