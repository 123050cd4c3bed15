package app.loadstate.retry

/**
 * Told when the user taps the retry area of a cancelable status view.
 */
interface LoadRetryListener {
    fun onRetryClick()
}
