/*
 * Declares a handler that dispatches crash log data. It also declares an exception type that
 * carries a list of file statuses and an error code, with FileStatusFailure as its one subtype.
 */
package cyvidor

import ttp.orbu.sdk.constants.TTPErrorCode

interface FileStatusHandler {
    suspend fun dispatch(event: CrashlogData)

    sealed class FileStatusResult(val fileStatuses: List<FileStatus>, val errorCode: TTPErrorCode) :
        SdkException() {
        class FileStatusFailure(fileStatusList: List<FileStatus>, ttpError: TTPErrorCode) :
            FileStatusResult(fileStatusList, ttpError)
    }
}
