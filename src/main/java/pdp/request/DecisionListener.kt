package pdp.request

/** Follows a decision: the request, then before and after its action runs. */
interface DecisionListener {
    fun onRequest(event: DecisionEvent)

    fun onBeforeExecute(event: DecisionEvent)

    fun onAfterExecute(event: DecisionEvent)
}
