/*
 * Downloads queued songs one at a time into the music file cache. checkDownload takes the next
 * item from MusicDataProvider's play queue and starts download. download writes to a temporary
 * cache file, makes up to three attempts, and renames the file to its final name on success. The
 * job's completion handler clears the shared current-download state and, unless the job was
 * cancelled, calls checkDownload again, so the queue drains in sequence. Every queue access here
 * is synchronized on MusicDataProvider.
 */
package com.pribelor.business.music.provider

import apihook.ApiCallInterceptor
import apihook.CallSiteExtra
import com.bytedance.common.utility.NetworkUtils
import com.pribelor.business.music.MusicDownloadMonitor
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchIO
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.service.music.MediaData
import config.MusicDownloadConfig
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume

// Used to download online songs
object DownloadManager {

    /**
     * Item most recently taken from the queue, or null when nothing is downloading; the completion
     * handler compares it by identity to decide whose state it may reset.
     */
    private var currentMedia: MediaData? = null
    private var downloadJob: Job? = null

    /**
     * Volatile because it is set on the calling thread and cleared from the job's completion
     * handler, which may run on an IO thread.
     */
    @Volatile
    private var isDownloading = false

    fun checkDownload() {
        AppLogger.w(TAG, "checkDownload inDownload $isDownloading, thread: ${Thread.currentThread().name}")
        // A running download is kept only if the same item was queued again; otherwise it is
        // cancelled and the next item is taken.
        if (isDownloading) {
            val media = currentMedia
            val contains = synchronized(MusicDataProvider) {
                media != null && MusicDataProvider.playQueue.contains(media)
            }
            if (contains) {
                AppLogger.d(
                    TAG,
                    "The music currently being downloaded is in the new list to be downloaded. " +
                        "Just return to continue the current download."
                )
                return
            } else {
                AppLogger.d(
                    TAG,
                    "The music currently being downloaded is not in the new list to be downloaded. Cancel the current download task " +
                        "and continue with the following logic."
                )
                // If a new item is polled below, currentMedia no longer matches the cancelled job,
                // so that job's handler leaves the state alone. If nothing is polled, the handler
                // sees its own media and resets the state.
                downloadJob?.cancel()
            }
        }

        // Without config or network nothing is polled, so the queue keeps its items for a later
        // call.
        if (MusicDownloadConfig.isConfigEnable() &&
            NetworkUtils.isNetworkAvailable(BaseApplication.ContextHolder.getAppContext())
        ) {
            currentMedia = synchronized(MusicDataProvider) {
                // poll returns null on an empty queue, which leaves currentMedia null and starts
                // no download.
                MusicDataProvider.playQueue.poll()
            }
            AppLogger.w(TAG, "checkDownload  uri  ${currentMedia?.serverUri} url  ${currentMedia?.serverUrl}")
            currentMedia?.let { download(it) }
        }
    }

    private fun download(media: MediaData) {
        // Set before launching, so a checkDownload call arriving before the job starts already
        // sees a download in progress.
        isDownloading = true
        // Shared by the job body and the completion handler, which deletes whatever file is left
        // at this path.
        var tempFile: File? = null
        downloadJob = GlobalScope.safeLaunch(Dispatchers.IO) {
            AppLogger.d(TAG, "download thread: ${Thread.currentThread().name}")
            // The finished and temporary files are both keyed by the string of the URI's hashCode;
            // only the boolean argument differs between the two lookups.
            val targetFile = MusicFileCache.getCacheFile(media.serverUri.hashCode().toString(), true)
            AppLogger.d(TAG, "targetFile: $targetFile")
            if (targetFile?.exists() == true) {
                AppLogger.d(TAG, "the file exists, no need to download")
            } else {
                AppLogger.d(TAG, "The file does not exist and needs to be downloaded")
                tempFile = MusicFileCache.getCacheFile(media.serverUri.hashCode().toString(), false)
                var retryCount = 0
                var downloadSucceed = false
                tempFile?.let { file ->
                    while (!downloadSucceed && retryCount < MAX_RETRY && isActive) {
                        downloadSucceed = downloadAndSaveFile(media.serverUrl, file)
                        if (!downloadSucceed) {
                            file.delete()
                        }
                        retryCount++
                    }
                    AppLogger.d(TAG, "downloadSucceed: $downloadSucceed, retryCount:$retryCount, isActive:$isActive")
                    if (downloadSucceed) {
                        // download success
                        AppLogger.d(TAG, "download success")
                        MusicDownloadMonitor.onDownloadResult(true)
                        // Drop the temporary suffix so the finished file takes its final name
                        val fileFinal = file.path.replace("_tmp", "", false)
                        file.renameTo(File(fileFinal))
                    } else {
                        // download fail
                        AppLogger.d(TAG, "download fail")
                        MusicDownloadMonitor.onDownloadResult(false)
                    }
                }
            }
            AppLogger.d(TAG, "==== download finish uri ${media.serverUri}")
        }.apply {
            invokeOnCompletion { cause ->
                AppLogger.d(TAG, "invokeOnCompletion, thread: ${Thread.currentThread().name}")
                AppLogger.d(TAG, "${media.serverUri} download task completed，cause:$cause")
                // A replaced job must not reset the state of the download that took its place.
                if (currentMedia == null || currentMedia === media) {
                    currentMedia = null
                    isDownloading = false
                }
                // After a successful rename the temporary path is gone, so this only removes what
                // failed or cancelled attempts left behind.
                launchIO({ tempFile?.delete() }, null)
                // A cancelled job does not chain, because the caller that cancelled it has already
                // moved on. Success or failure moves on to the next queued item.
                if (cause !is CancellationException) {
                    AppLogger.d(TAG, "${media.serverUri} download complete, try to trigger the download to continue")
                    checkDownload()
                }
            }
        }
    }

    private suspend fun downloadAndSaveFile(urlString: String, destination: File): Boolean {
        return withContext(Dispatchers.IO) {
            val startTime = System.currentTimeMillis()
            // The block runs synchronously on the IO thread and blocks on the stream. Cancellation
            // disconnects the connection so a blocked connect or read can end, and the attempt
            // then resumes with false.
            suspendCancellableCoroutine<Boolean> { continuation ->
                val connection = openUrlConnection(
                    URL(urlString),
                    "dzBzEgU7St7UWFY1TVyGc1yc2dHQ51frLy6IosxjD9ix1TFT20KmQX7ffm+qaAJhatsmZGc="
                ) as HttpURLConnection
                // Allows 5 s to connect and 60 s per read. The loop below also caps the whole
                // transfer at 60 s, measured from startTime, which is taken before connecting.
                connection.connectTimeout = 5_000
                connection.readTimeout = 60_000

                continuation.invokeOnCancellation {
                    connection.disconnect()
                }
                try {
                    connection.connect()
                    // Any status other than 200 counts as a failed attempt, as does any exception
                    // from connecting or reading.
                    if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                        val inputStream = connection.inputStream
                        val fileOutputStream = FileOutputStream(destination)
                        try {
                            val buffer = ByteArray(BUFFER_SIZE)
                            while (true) {
                                val len = inputStream.read(buffer)
                                if (len == -1) {
                                    continuation.resume(true)
                                    break
                                }
                                AppLogger.d(TAG, "downloading...")
                                fileOutputStream.write(buffer, 0, len)
                                // Checked after each buffer of up to 4096 bytes is written, so a
                                // slow stream stops at the first chunk past 60 s and the attempt
                                // fails.
                                if (System.currentTimeMillis() - startTime > 60_000) {
                                    continuation.resume(false)
                                    break
                                }
                            }
                        } catch (e: Exception) {
                            continuation.resume(false)
                        } finally {
                            inputStream.close()
                            fileOutputStream.close()
                        }
                    } else {
                        continuation.resume(false)
                    }
                } catch (e: Exception) {
                    continuation.resume(false)
                } finally {
                    connection.disconnect()
                }
            }
        }
    }

    // Lets the API interceptor supply the connection; falls back to the plain call when it does not
    private fun openUrlConnection(url: URL, callSiteToken: String): URLConnection {
        // The call site and the token are passed to the interceptor. When it reports intercepted,
        // its returnValue is cast and used as the connection.
        val result = ApiCallInterceptor().intercept(
            400000,
            "java/net/URL",
            "openConnection",
            url,
            arrayOf<Any>(),
            "java.net.URLConnection",
            CallSiteExtra(callSiteToken)
        )
        if (result.intercepted) {
            return result.returnValue as URLConnection
        }
        return url.openConnection()
    }

    private const val TAG = "DownloadManager"
    /**
     * Counts total attempts per item, including the first.
     */
    private const val MAX_RETRY = 3
    private const val BUFFER_SIZE = 4096
}
