/*
 * Sealed outcome of parsing a bridge event: a success that carries the parsed payload, or one of
 * two failures whose default failType strings are sent to the page and to tracking.
 */
package com.pribelor.business.lesson.ugc

internal sealed class LessonUgcCreateResult {
    abstract val type: String

    data class CreateSuccess(
        override val type: String,
        val payload: LessonUgcCreateSuccessPayload,
    ) : LessonUgcCreateResult()

    data class ParamError(
        override val type: String,
        val failType: String = "param_error",
        val errorMessage: String,
    ) : LessonUgcCreateResult()

    data class Unsupported(
        override val type: String,
        val failType: String = "unsupported_type",
        val errorMessage: String,
    ) : LessonUgcCreateResult()
}
