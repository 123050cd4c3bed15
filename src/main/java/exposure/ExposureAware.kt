package exposure

/** A page told when its exposure tracking is switched on or off. */
interface ExposureAware {
    fun onExposureChanged(enabled: Boolean)
}
