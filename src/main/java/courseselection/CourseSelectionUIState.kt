/*
 * Screen state holding an optional course upload state, null by default.
 */
package courseselection

data class CourseSelectionUIState(
    val courseUploadState: CourseUploadState? = null
)
