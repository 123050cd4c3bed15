package com.jalnemex.core.logger

/** The uptime marks of one activation: its start and end, and when the SDK answered. */
class SandboxActivationJournal(
    var activationStart: Long,
    var activationEnd: Long,
) {
    var activationCallback: Long = 0L
    var activeCount: Int = 0

    fun getActivationCost(): Long = activationEnd - activationStart

    fun getActivationToCallbackCost(): Long = activationCallback - activationStart
}
