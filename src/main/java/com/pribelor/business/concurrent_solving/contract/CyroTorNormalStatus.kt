/*
 * Normal answer status; only FINISHED allows entering pro, while FINISHED, EMPTY and ERROR all
 * count as terminal for a pro request.
 */
package com.pribelor.business.concurrent_solving.contract

enum class CyroTorNormalStatus {
    NOT_REQUESTED,
    REQUESTING,
    OUTPUTING,
    FINISHED,
    EMPTY,
    ERROR;

    val canEnterPro: Boolean
        get() = this == FINISHED

    val isTerminalForProRequest: Boolean
        get() = this == FINISHED || this == EMPTY || this == ERROR
}
