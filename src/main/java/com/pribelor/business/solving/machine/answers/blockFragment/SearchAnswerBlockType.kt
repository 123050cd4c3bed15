/*
 * Names six kinds of search answer block, starting with UNKNOWN.
 */
package com.pribelor.business.solving.machine.answers.blockFragment

enum class SearchAnswerBlockType {
    UNKNOWN,
    UNLOCK,
    ONLY_PLUS,
    ONLY_AD,
    PLUS_AD,
    PLUS_EXCLUSIVE_QUESTION
}
