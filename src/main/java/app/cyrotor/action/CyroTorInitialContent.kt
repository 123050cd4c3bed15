/*
 * Immutable starting content for a CyroTor screen: questionTitle and bottomContent are required,
 * and every other field has a default.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus
import com.pribelor.business.concurrent_solving.contract.CyroTorProEntitlement
import com.pribelor.business.concurrent_solving.model.CyroTorProModelConfigSnapshot
import com.ss.android.service.concurrent_solving.CyroTorLaunchScene

/**
 * The defaults describe a plain launch: FINISHED status, no local images, source "create", UNKNOWN
 * pro entitlement, pro tab open, embedded chat off and STANDARD scene; use copy with named
 * arguments to change one field.
 */
internal data class CyroTorInitialContent(
    val questionTitle: String,
    val bottomContent: String,
    val normalStatus: CyroTorNormalStatus = CyroTorNormalStatus.FINISHED,
    val questionImages: CyroTorQuestionImages = CyroTorQuestionImages(
        localCreateImageList = null,
        localHistoryImage = null
    ),
    val requesterId: String? = null,
    val questionId: String? = null,
    val questionFromSource: String = "create",
    val searchType: String? = null,
    val occasionReturnPageTag: String? = null,
    val proModelConfig: CyroTorProModelConfigSnapshot = CyroTorProModelConfigSnapshot(),
    val proEntitlement: CyroTorProEntitlement = CyroTorProEntitlement.UNKNOWN,
    val isProTabRegionOpen: Boolean = true,
    val debugEmbeddedChatForceEnabled: Boolean = false,
    val embeddedChatEnabled: Boolean = false,
    val launchScene: CyroTorLaunchScene = CyroTorLaunchScene.STANDARD
)
