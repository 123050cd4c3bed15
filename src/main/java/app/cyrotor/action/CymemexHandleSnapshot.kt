/*
 * Immutable launch state in which only pageId, traceId and origin are required; image and both ids
 * default to null, gradeKey to 0L.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CymemexLaunchOrigin

internal data class CymemexHandleSnapshot(
    val pageId: String,
    val traceId: String,
    val origin: CymemexLaunchOrigin,
    val image: CymemexLocalImageSnapshot? = null,
    val gradeKey: Long = 0L,
    val questionId: String? = null,
    val solutionId: String? = null
)
