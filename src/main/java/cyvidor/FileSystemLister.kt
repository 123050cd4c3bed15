/*
 * Lists paths under a local folder: files at any depth and folders only one level down, each
 * optionally filtered by exact name. A missing or non-directory root yields an empty list, and any
 * error during listing is logged and rethrown as a FileRepository.ListingException carrying the
 * path.
 */
package cyvidor

import java.io.File
import kotlin.io.FileWalkDirection

class FileSystemLister : FileRepository {

    private val tag = FileSystemLister::class.simpleName

    override suspend fun listAllFiles(folderPath: String, fileNames: List<String>): List<String> {
        return try {
            val rootDir = File(folderPath)
            if (!rootDir.exists() || !rootDir.isDirectory) return emptyList()
            // An empty name list turns filtering off; otherwise each name check is a hash-set
            // lookup.
            val filterHashSet = fileNames.toHashSet()
            rootDir.walk(FileWalkDirection.TOP_DOWN)
                .filter { it.isFile && (fileNames.isEmpty() || filterHashSet.contains(it.name)) }
                .map { it.path }
                .toList()
        } catch (ex: Throwable) {
            SdkLogger.loge("Error while listing the files under the folder path: $folderPath", tag, ex)
            throw FileRepository.ListingException.FileError(path = folderPath, throwable = ex)
        }
    }

    override suspend fun listAllFolders(folderPath: String, folderNames: List<String>): List<String> {
        return try {
            val rootDir = File(folderPath)
            if (!rootDir.exists() || !rootDir.isDirectory) return emptyList()

            val filterHashSet = folderNames.toHashSet()
            // Only direct children are checked, and a null from listFiles, such as for an
            // unreadable directory, becomes an empty list.
            rootDir.listFiles()?.filter {
                it.isDirectory && (folderNames.isEmpty() || filterHashSet.contains(it.name))
            }?.map { it.path }?.toList() ?: emptyList()
        } catch (ex: Throwable) {
            SdkLogger.loge("Error while listing the folders under the path: $folderPath", tag, ex)
            throw FileRepository.ListingException.FolderError(path = folderPath, throwable = ex)
        }
    }
}
