package com.jalnemex.core

/** Constants of the sandbox. */
object TTKOrbuConstants {
    /**
     * Dataflow ids that only hand a request on while its real id is not known yet. The code names
     * none, so no id is one.
     */
    val TRANSITION_DFIDS: Set<String> = emptySet()

    fun isTransitionDFID(dataFlowId: String?): Boolean = dataFlowId != null && dataFlowId in TRANSITION_DFIDS
}
