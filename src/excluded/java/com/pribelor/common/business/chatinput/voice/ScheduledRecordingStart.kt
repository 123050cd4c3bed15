/*
 * Starts recording through the coordinator with the PendingStart held by a shared reference.
 */
package com.pribelor.common.business.chatinput.voice

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

private class ScheduledRecordingStart(
    private val coordinator: CommonChatVoiceCoordinator,
    private val nextStart: Ref.ObjectRef<PendingStart?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The reference is read when invoked. requireNotNull throws IllegalArgumentException if it
        // is still null.
        val pending = requireNotNull(nextStart.element)
        coordinator.startRecording(pending)
    }
}
