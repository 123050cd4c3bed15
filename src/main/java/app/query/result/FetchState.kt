package app.query.result

/** The result page's answer area: nothing asked yet, loading, ready, or an error that asks for a new photo. */
sealed interface FetchState {
    object Idle : FetchState
    object Loading : FetchState
    object Ready : FetchState
    object Pending : FetchState
    object CopilotArea : FetchState

    /** No answer came: the photo is asked for again (isFromSeo: the question came from a search page). */
    data class CaptureImageSource(val isFromSeo: Boolean) : FetchState
}
