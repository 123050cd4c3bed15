package app.loadstate.placeholder

/**
 * Told which placeholder a status view shows when the empty, error or network-error status is
 * rendered.
 */
interface ImagePlaceholder {
    fun showEmpty()

    fun showError()

    fun showNetError()
}
