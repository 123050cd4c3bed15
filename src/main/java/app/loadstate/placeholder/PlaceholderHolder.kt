package app.loadstate.placeholder

/**
 * The status manager's default placeholder: each status layout keeps the image it declares.
 */
class PlaceholderHolder : ImagePlaceholder {
    override fun showEmpty() {}

    override fun showError() {}

    override fun showNetError() {}
}
