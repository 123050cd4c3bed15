/*
 * Lists four outcomes of a voice permission check.
 */
package com.pribelor.common.business.chatinput.voice

enum class VoicePermissionResult {
    GRANTED,
    DENIED,
    PERMANENTLY_DENIED,
    UNAVAILABLE
}
