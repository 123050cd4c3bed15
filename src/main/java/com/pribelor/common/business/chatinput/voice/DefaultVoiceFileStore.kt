/*
 * Stores recorded voice clips as .m4a files in a session directory under the app cache. createFile
 * hands out paths, isStoredFile checks a finished recording, deleteFile drops one, and clearFiles
 * sweeps older entries.
 */
package com.pribelor.common.business.chatinput.voice

import com.ss.android.common.utility.context.BaseApplication
import java.io.File

class DefaultVoiceFileStore(context: BaseApplication) : VoiceFileStore {

    private val voiceDirectory = File(context.cacheDir, "chat_input_voice")
    private val sessionDirectory = File(voiceDirectory, VoiceSessionIds.SESSION_ID)

    override fun clearFiles() {
        // Keeps the session directory and entries like "1234-x" while /proc/1234 exists for
        // another pid; entries carrying this process's pid are deleted, and each failure is
        // swallowed so the rest still run.
        voiceDirectory.listFiles()
            ?.filter { file ->
                file != sessionDirectory && !file.hasAliveOwner()
            }
            ?.forEach { file ->
                runCatching {
                    file.deleteRecursively()
                }
            }
    }

    override fun createFile(sessionId: String): File {
        sessionDirectory.mkdirs()
        return File(sessionDirectory, "$sessionId.m4a")
    }

    override fun isStoredFile(file: File): Boolean {
        // Empty files count as not stored.
        return file.isFile && file.canRead() && file.length() > 0
    }

    override fun deleteFile(file: File) {
        runCatching {
            file.delete()
        }
    }

    // A directory named "<pid>-..." belongs to another process that is still running.
    private fun File.hasAliveOwner(): Boolean {
        val pid = name.substringBefore('-').toIntOrNull() ?: return false
        return pid != android.os.Process.myPid() && File("/proc/$pid").exists()
    }

}
