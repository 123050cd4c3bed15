/*
 * Tracks files and folders by keeping, in SharedPreferences, a last-modified time for each path,
 * with folder keys marked by a prefix. downloadFile compares a path's current state with its
 * stored time to classify the path as created, modified, unchanged, not created or deleted.
 * deleteFile records the current time as the new baseline. Both methods add an empty entry for a
 * path seen for the first time through getOrCreateDelta. sendEvents lists tracked file paths that
 * are absent from a given list, and deleteEvents does the same for tracked folder paths. Each
 * failure is logged and rethrown as the matching RemoteException.
 */
package cyvidor

import android.content.SharedPreferences
import java.io.File

class PreferenceFileTracker( val preferences: SharedPreferences) : SdkRemoteDataSource {
    private val tag: String? = PreferenceFileTracker::class.simpleName

    @Throws(SdkRemoteDataSource.RemoteException.SendEventsFailure::class)
    override suspend fun sendEvents(events: List<String>): List<String> {
        return try {
            val filesFound = mutableListOf<String>()
            val eventSet = events.toHashSet()
            // Only keys without the folder prefix are considered. map runs here only for the side
            // effect of adding each key that is not in events.
            preferences.all.filter { !it.key.startsWith(FOLDER_PREFIX) }.map {
                if (!eventSet.contains(it.key)) {
                    filesFound.add(it.key)
                }
            }
            filesFound
        } catch (exception: Throwable) {
            SdkLogger.loge("Error while getting tracked files", tag, exception)
            throw SdkRemoteDataSource.RemoteException.SendEventsFailure()
        }
    }

    @Throws(SdkRemoteDataSource.RemoteException.DeleteEventsFailure::class)
    override suspend fun deleteEvents(events: List<String>): List<String> {
        return try {
            val filesFound = mutableListOf<String>()
            val eventSet = events.toHashSet()
            preferences.all.filter { it.key.startsWith(FOLDER_PREFIX) }.map {
                // substring(8) removes the eight-character prefix, so each folder path is
                // returned, and compared with events, in the form it was given to downloadFile.
                it.key.substring(8).takeIf { key ->
                    !eventSet.contains(key)
                }?.let {
                    filesFound.add(it)
                }
            }
            filesFound
        } catch (exception: Throwable) {
            SdkLogger.loge("Error while getting tracked folders", tag, exception)
            throw SdkRemoteDataSource.RemoteException.DeleteEventsFailure()
        }
    }

    @Throws(SdkRemoteDataSource.RemoteException.DownloadFailure::class)
    override suspend fun downloadFile(path: String, isDirectory: Boolean): FileStatus {
        return try {
            val fileLocalAddress = File(path)
            // Folder keys carry the prefix, so a file and a folder at the same path keep separate
            // times.
            val localPath = if (isDirectory) "$FOLDER_PREFIX${fileLocalAddress.path}" else fileLocalAddress.path
            // getOrCreateDelta also records an empty entry for a path that is not yet tracked. An
            // empty value parses to null and counts as having no baseline.
            val createdDeltaTime = getOrCreateDelta(localPath).toLongOrNull()
            // If the file exists but its lastModified is earlier than the stored time, no branch
            // matches. The IllegalStateException is then reported as a DownloadFailure.
            when {
                fileLocalAddress.exists() && createdDeltaTime == null -> FileStatus(
                    path = fileLocalAddress.path,
                    type = ItemState.CREATED,
                    isFolder = isDirectory,
                    content = readFileBytes(fileLocalAddress, isDirectory)
                )
                // Example: a stored time of 5000 with a lastModified of 6000 gives MODIFIED, and
                // equal values give UNCHANGED.
                fileLocalAddress.exists() && createdDeltaTime != null && fileLocalAddress.lastModified() > createdDeltaTime -> FileStatus(
                    path = fileLocalAddress.path,
                    type = ItemState.MODIFIED,
                    isFolder = isDirectory,
                    content = readFileBytes(fileLocalAddress, isDirectory)
                )
                fileLocalAddress.exists() && createdDeltaTime != null && fileLocalAddress.lastModified() == createdDeltaTime -> FileStatus(
                    path = fileLocalAddress.path,
                    type = ItemState.UNCHANGED,
                    isFolder = isDirectory,
                    content = readFileBytes(fileLocalAddress, isDirectory)
                )
                !fileLocalAddress.exists() && createdDeltaTime == null -> FileStatus(
                    path = fileLocalAddress.path,
                    type = ItemState.NOT_CREATED,
                    isFolder = isDirectory,
                    content = null
                )
                // A numeric baseline for a missing path means the item existed when its time was
                // last recorded. A path stored as empty stays NOT_CREATED.
                !fileLocalAddress.exists() && createdDeltaTime != null -> FileStatus(
                    path = fileLocalAddress.path,
                    type = ItemState.DELETED,
                    isFolder = isDirectory,
                    content = null
                )
                else -> throw IllegalStateException("Invalid file State")
            }
        } catch (exception: Throwable) {
            SdkLogger.loge("Error while reading the file deltas", tag, exception)
            throw SdkRemoteDataSource.RemoteException.DownloadFailure(path, isDirectory)
        }
    }

    @Throws(SdkRemoteDataSource.RemoteException.DeleteFileFailure::class)
    override suspend fun deleteFile(path: String, isDirectory: Boolean) {
        try {
            val fileLocalAddress = File(path)
            val localPath = if (isDirectory) "$FOLDER_PREFIX${fileLocalAddress.path}" else fileLocalAddress.path
            getOrCreateDelta(localPath)
            // Stores the current modification time as the new baseline. A missing path stores an
            // empty string, which later reads as no baseline.
            preferences.edit().putString(
                localPath,
                if (!fileLocalAddress.exists()) ""
                else fileLocalAddress.lastModified().toString()
            ).apply()
        } catch (exception: Throwable) {
            SdkLogger.loge("Error while updating the file creation deltas", tag, exception)
            throw SdkRemoteDataSource.RemoteException.DeleteFileFailure(path, isDirectory)
        }
    }

    /**
     * Get or create the delta time of a file
     * To read the stored time use toLongOrNull
     */
    private fun getOrCreateDelta(path: String): String {
        return if (!preferences.contains(path)) {
            val emptyDelta = ""
            preferences.edit().putString(path, emptyDelta).apply()
            emptyDelta
        } else {
            // The !! relies on the contains check above. Any error here propagates to the calling
            // method's catch block.
            preferences.getString(path, null)!!
        }
    }

    private fun readFileBytes(fileLocalAddress: File, isDirectory: Boolean): ByteArray? {
        // Directories get no byte content, and a file that cannot be read gives null content
        // instead of failing the whole call.
        return if (!isDirectory) {
            runCatching {
                fileLocalAddress.readBytes()
            }.getOrNull()
        } else null
    }

    private companion object {
        private const val FOLDER_PREFIX = "[FOLDER]"
    }
}
