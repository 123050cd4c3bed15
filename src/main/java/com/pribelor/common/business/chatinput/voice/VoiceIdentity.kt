/*
 * Builds a hex string from the view's identity hash, so an overridden hashCode has no effect.
 */
package com.pribelor.common.business.chatinput.voice

import com.pribelor.common.business.chatinput.core.ChatInputVoiceView

internal fun ChatInputVoiceView.hexIdentity(): String {
    return Integer.toHexString(System.identityHashCode(this))
}
