/*
 * Value object for a create request, compared by all six fields; launchScene falls back to
 * STANDARD when omitted.
 */
package app.cymemex

import com.ss.android.service.concurrent_solving.CyroTorCreateType
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene

data class CyroTorCreateParams(
    val imageCount: Int,
    val createType: CyroTorCreateType,
    val fromSource: String?,
    val traceId: String?,
    val requesterId: String?,
    val launchScene: CyroTorLaunchScene = CyroTorLaunchScene.STANDARD,
)
