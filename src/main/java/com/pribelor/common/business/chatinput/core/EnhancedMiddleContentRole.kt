/*
 * What fills the middle area: a waveform, nothing, or failure.
 */
package com.pribelor.common.business.chatinput.core

enum class EnhancedMiddleContentRole {
    WAVEFORM,
    EMPTY,
    FAILURE,
}
