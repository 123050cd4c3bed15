/*
 * Copies audio from an AudioRecord into the file at filePath, writing the bytes as read with no
 * header, for as long as GauthAudioRecord.recording stays true. One buffer of bufferSize bytes is
 * reused for every read.
 */
package com.bytedance.ehi.common.audio_record

import android.media.AudioRecord
import app.audio.AudioLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class FileWriteAction(private val filePath: String) : (AudioRecord, Int) -> Unit {
    override fun invoke(audioRecord: AudioRecord, bufferSize: Int) {
        val audioData = ByteArray(bufferSize)
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(File(filePath))
            while (GauthAudioRecord.recording.get()) {
                val read = audioRecord.read(audioData, 0, audioData.size)
                // Zero and negative error codes are skipped, and the loop reads again at once with
                // no pause.
                if (read > 0) {
                    fos.write(audioData, 0, read)
                }
            }
        } catch (e: IOException) {
            AudioLogger.logError("File operation failed: ${e.message}")
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
                AudioLogger.logError("FileOutputStream close error: ${e.message}")
            }
        }
    }
}
