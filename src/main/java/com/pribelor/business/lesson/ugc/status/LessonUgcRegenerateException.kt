package com.pribelor.business.lesson.ugc.status

/**
 * Thrown when regeneration fails. It exposes the server code as a property, while the message
 * appears only in the text.
 */
class LessonUgcRegenerateException(
    val serverErrorCode: Int?,
    serverErrorMessage: String?
) : IllegalStateException("regenerate ugc lesson failed, code=$serverErrorCode, msg=$serverErrorMessage")
