/*
 * Deletes leftover photo files in two independent passes and logs the elapsed time and count for
 * each. The first pass empties cacheDir/Pictures but keeps the entry named after the current
 * TakePhotoProcess.pathTimeStamp. The second removes crop_state_store_temp*jpg files from the
 * app's external files directory. The second pass runs even when the first is skipped.
 */
package com.ss.android.business.takephoto

import android.content.Context
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.common.ehiphoto.EhiphotoPlugin
import java.io.File
import logging.Logger

internal class CleanPictureResource(
    private val cacheDir: String,
    private val context: Context
) {
    suspend fun run() {
        // An empty cacheDir skips only the Pictures pass and its log line.
        if (cacheDir.length > 0) {
            val startTime = ServerTimeClock.getCurrentTimeMillis()
            var picCount = 0
            val picPath = File(cacheDir, "Pictures")
            if (picPath.exists() && picPath.isDirectory) {
                // 跳过以当前 pathTimeStamp 命名的条目
                val files = picPath.listFiles { dir, name ->
                    !(dir.isDirectory && TakePhotoProcess.pathTimeStamp.toString() == name)
                }
                // listFiles returns null when the folder can't be listed, and then nothing is
                // deleted. The filter's dir is Pictures itself, so only the name match against
                // pathTimeStamp decides what is kept.
                if (files != null) {
                    for (f in files) {
                        EhiphotoPlugin.deleteFile(f)
                        // Counts each entry handed to deleteFile, not confirmed deletions.
                        picCount++
                    }
                }
            }
            Logger.d(
                "TakePhoto",
                "clean pic cache resource: time: ${ServerTimeClock.getCurrentTimeMillis() - startTime} - picCount: $picCount"
            )
        }

        var cropPicCount = 0
        // This is a fresh start time, so the crop pass is timed separately from the Pictures pass.
        val startTime = ServerTimeClock.getCurrentTimeMillis()
        val fileDir = context.getExternalFilesDir(null)
        if (fileDir != null && fileDir.exists() && fileDir.isDirectory) {
            // Only regular files match. For example, crop_state_store_temp_1.jpg is deleted, but a
            // directory with that name is skipped.
            val files = fileDir.listFiles { dir, name ->
                name.startsWith("crop_state_store_temp") && name.endsWith("jpg") && File(dir, name).isFile
            }
            if (files != null) {
                for (f in files) {
                    // The Boolean result of delete() is ignored, so cropPicCount also counts files
                    // that failed to delete.
                    f.delete()
                    cropPicCount++
                }
            }
        }
        Logger.d(
            "TakePhoto",
            "clean crop state pic: time: ${ServerTimeClock.getCurrentTimeMillis() - startTime} - picCount: $cropPicCount"
        )
    }
}
