/*
 * A closed set of sync states for a file: Unknown and Initial hold no data, and the other three
 * each carry a FileStatus.
 */
package cyvidor

sealed class FileSyncState {

    object Unknown : FileSyncState()
    object Initial : FileSyncState()
    data class NotReportedChange(val fileStatus: FileStatus) : FileSyncState()
    data class NoChange(val fileStatus: FileStatus) : FileSyncState()
    data class StatusSent(val fileStatus: FileStatus) : FileSyncState()
}
