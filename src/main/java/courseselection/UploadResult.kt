/*
 * Outcome of an upload: success with its local id, failure, or pending.
 */
package courseselection

sealed class UploadResult {
    data class Success(val localId: String) : UploadResult()
    object Failed : UploadResult()
    object Pending : UploadResult()
}
