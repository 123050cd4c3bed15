/*
 * Upload status snapshot; every field has a default, and type defaults to 1.
 */
package courseselection

data class CourseUploadState(
    val type: Int = 1,
    val courseId: String? = null,
    val taskId: String? = null,
    val localId: String? = null,
    val createStatus: String? = null,
    val errorType: String? = null
)
