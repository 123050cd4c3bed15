package courseselection

/**
 * Only type has a non-null default; every other field stays null until it is set.
 */
data class CourseUploadState(
    val type: String = "language_course_selection_page",
    val courseId: String? = null,
    val taskID: String? = null,
    val localID: String? = null,
    val createStatus: String? = null,
    val errorType: String? = null
)
