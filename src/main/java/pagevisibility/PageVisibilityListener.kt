package pagevisibility

/** A parent page told when a child page starts or stops being the one the user sees. */
interface PageVisibilityListener {
    fun onPageStart()

    fun onPageEnd()
}
