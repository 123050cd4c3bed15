/*
 * Kinds of question search, each with the string written to logs.
 */
package com.pribelor.common.business.solve

enum class QuestionSearchType(
    val logValue: String
) {
    TEXT("text"),
    SINGLE_IMAGE("single"),
    MULTI_IMAGE("multi"),
    FULLY("fully")
}
