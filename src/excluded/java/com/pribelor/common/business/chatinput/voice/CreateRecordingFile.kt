/*
 * Asks the coordinator's artifact store for a file keyed by the session id.
 */
package com.pribelor.common.business.chatinput.voice

import java.io.File

private fun CommonChatVoiceCoordinator.createRecordingFile(sessionId: String): File {
    return artifactStore.createFile(sessionId)
}
