/*
 * Declares suspend calls that list the file or folder names under a sub-path, leaving out any
 * excluded names. It also declares the exception each listing failure raises.
 */
package cyvidor

interface FileRepository {
    @Throws(ListingException.FileError::class)
    suspend fun listAllFiles(
        subPath: String,
        excluding: List<String> = emptyList()
    ): List<String>

    @Throws(ListingException.FolderError::class)
    suspend fun listAllFolders(
        subPath: String,
        excluding: List<String> = emptyList()
    ): List<String>

    /**
     * Each subtype keeps the failing path and its underlying cause, so callers can report both.
     */
    sealed class ListingException(
        val path: String,
        val throwable: Throwable
    ) : SdkException() {

        class FileError(
            path: String,
            throwable: Throwable
        ) : ListingException(path, throwable)

        class FolderError(
            path: String,
            throwable: Throwable
        ) : ListingException(path, throwable)
    }

}
