package com.pribelor.common.business.solve

/**
 * logValue is the string sent in logs and differs from the enum name.
 */
enum class QuestionSearchType(
    val logValue: String
) {
    TEXT("text"),
    SINGLE_IMAGE("single"),
    MULTI_IMAGE("multi"),
    FULLY("fully")
}

/**
 * How a question was asked: several images, one image, or text.
 */
fun com.welsato.h.question.proto.PB_QUESTION.Question.toSearchType(): QuestionSearchType = when {
    (multiImageInfos?.size ?: 0) > 1 -> QuestionSearchType.MULTI_IMAGE
    !coverImage?.uri.isNullOrBlank() || !multiImageInfos.isNullOrEmpty() -> QuestionSearchType.SINGLE_IMAGE
    else -> QuestionSearchType.TEXT
}
