/*
 * Closed set of message variants, each keeping its raw type string: close, share and input
 * variants carry a parsed payload, while ParamError and Unsupported carry a failure type and
 * message instead of data.
 */
package com.pribelor.business.lesson.player

sealed class LessonBridgeMessage {
    abstract val type: String

    data class ClosePage(
        override val type: String,
        val payload: LessonClosePayload
    ) : LessonBridgeMessage()

    data class ShowShare(
        override val type: String,
        val payload: LessonSharePayload
    ) : LessonBridgeMessage()

    data class ShowInput(
        override val type: String,
        val config: LessonInputConfig
    ) : LessonBridgeMessage()

    /**
     * failType defaults to "param_error", so only the type and message need to be given.
     */
    data class ParamError(
        override val type: String,
        val failType: String = "param_error",
        val errorMessage: String
    ) : LessonBridgeMessage()

    data class Unsupported(
        override val type: String,
        val failType: String,
        val errorMessage: String
    ) : LessonBridgeMessage()
}
