package guard

/** A step of the guard pipeline; PrivacyEventRouter.handleEvent runs them by stage, lowest first. */
interface EventListener {
    fun onEvent(event: AnchorAction)

    fun stage(): Int
}
