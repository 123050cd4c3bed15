/*
 * Declares the remote operations for downloading and deleting files and for sending and deleting
 * event batches, each tagged through @Throws with its own RemoteException subtype, which Kotlin
 * does not enforce and which serves Java callers.
 */
package cyvidor

interface SdkRemoteDataSource {

    /**
     * Being sealed, these four are the only RemoteException subtypes, so a when over them can be
     * exhaustive.
     */
    sealed class RemoteException : SdkException() {
        class DownloadFailure(val filePath: String, val isConfig: Boolean) : RemoteException()
        class DeleteFileFailure(val filePath: String, val fileExtension: Boolean) : RemoteException()
        class SendEventsFailure : RemoteException()
        class DeleteEventsFailure : RemoteException()
    }

    @Throws(RemoteException.DownloadFailure::class)
    suspend fun downloadFile(fileName: String, createDownloadDirs: Boolean): FileStatus

    @Throws(RemoteException.SendEventsFailure::class)
    suspend fun sendEvents(batchRawData: List<String>): List<String>

    @Throws(RemoteException.DeleteEventsFailure::class)
    suspend fun deleteEvents(batchRawData: List<String>): List<String>

    @Throws(RemoteException.DeleteFileFailure::class)
    suspend fun deleteFile(filePath: String, isConfig: Boolean)
}
