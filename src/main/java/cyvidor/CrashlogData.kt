/*
 * Pairs a header map with a list of file statuses, exposed through getters.
 */
package cyvidor

data class CrashlogData(
    private val headers: Map<String, String>,
    private val data: List<FileStatus>,
) {
    fun getDataList(): List<FileStatus> = data

    fun getHeaderMap(): Map<String, String> = headers
}
