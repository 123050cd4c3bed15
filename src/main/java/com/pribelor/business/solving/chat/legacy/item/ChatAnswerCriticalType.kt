/*
 * Eight named constants, unspecified through onlyone, carrying no fields or behaviour.
 */
package com.pribelor.business.solving.chat.legacy.item

enum class ChatAnswerCriticalType {
    unspecified,
    first,
    last,
    firstwithflow,
    lastwithflow,
    centerwithflow,
    center,
    onlyone
}
