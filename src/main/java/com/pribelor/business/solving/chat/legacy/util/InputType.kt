/*
 * Enumerates three input positions: left, right and middle.
 */
package com.pribelor.business.solving.chat.legacy.util

enum class InputType {
    LEFT_INPUT, RIGHT_INPUT, MIDDLE_INPUT
}
