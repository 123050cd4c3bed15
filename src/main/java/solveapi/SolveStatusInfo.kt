package solveapi

import android.os.Parcelable

/**
 * What the tutor's process page is opened with: the question and solution, whether the ask is a
 * free trial, and the page's first data.
 */
data class SolveStatusInfo(
    val questionId: Long,
    val solutionId: Long,
    val freeTrial: Boolean = false,
    val tutorProcessInitData: ArrayList<out Parcelable>? = null
)
