/*
 * Reads unlock and image facts from a CyroTorUiState: the question id, the solution it resolves
 * to, an unlock target when that solution is locked, and whether any image exists. Ids prefer a
 * non-blank string and otherwise fall back to a positive number turned into text. Each helper
 * returns null or false instead of failing when a piece is missing.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.model.CyroTorSolutionUtils
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.welsato.h.model_question.proto.MODEL_QUESTION.QuestionImageInfo
import com.welsato.h.question.proto.PB_QUESTION.Solution

internal fun CyroTorUiState.buildSolutionInfo(): CyroTorNormalUnlockTarget? {
    val questionId = getQuestionId() ?: return null
    val solution = getSolution() ?: return null
    val solutionLock = solution.solutionLock ?: return null

    // Only a lock status of exactly 1 yields a target; any other status returns null.
    if (solutionLock.status != 1) {
        return null
    }

    // A null, zero or negative lock id returns null.
    val lockId = solutionLock.lockID?.takeIf { it > 0 } ?: return null

    // For example, a blank solutionIDStr with solutionID 42 gives "42"; if both are missing or not
    // positive, null is returned.
    val solutionId = solution.solutionIDStr?.takeIf { it.isNotBlank() }
        ?: solution.solutionID?.takeIf { it > 0 }?.toString()
        ?: return null

    // Only the first answer extension's lockStatus is read; no extensions gives 0.
    val lockStatus = solution.answerExts?.firstOrNull()?.lockStatus ?: 0

    return CyroTorNormalUnlockTarget(
        lockId = lockId,
        questionId = questionId,
        solutionType = solution.solutionType,
        lockStatus = lockStatus,
        solutionId = solutionId,
    )
}

internal fun CyroTorUiState.getSolution(): Solution? {
    return CyroTorSolutionUtils.findSolutionOrFallback(question, normalAnswer.solutionId)
}

internal fun CyroTorUiState.getQuestionId(): String? {
    return question?.questionIDStr?.takeIf { it.isNotBlank() }
        ?: question?.questionId?.takeIf { it > 0 }?.toString()
}

/**
 * 判断是否存在图片（题目图片或多张图片）
 */
internal fun CyroTorUiState.hasImages(): Boolean {
    // 1. 检查 questionImages
    if (questionImages.hasImages) {
        return true
    }
    
    // 2. 从 solution 获取图片（兼容多种情况）
    val solution = getSolution()
    val imgList: List<Image>? = solution?.markdImgList
    val multiImg: List<QuestionImageInfo>? = question?.multiImageInfos
    // 优先检查 solution 的 imgList
    if (!imgList.isNullOrEmpty()) {
        return imgList.any { !it.uri.isNullOrBlank() }
    }
    // 兼容多图输入：questionImages 为空但 question.multiImageInfos 有 URI
    if (!multiImg.isNullOrEmpty()) {
        return multiImg.any { !it.image?.uri.isNullOrBlank() }
    }
    // 兼容单图输入：questionImages 为空但 question.coverImage 有 URI
    val single = question?.coverImage
    if (!single?.uri.isNullOrBlank()) return true

    return false
}

/**
 * True only for text parsing to a Long above zero; "0", "-5", "abc" or digits beyond Long range
 * give false.
 */
fun isPositiveId(id: String?): Boolean {
    if (id.isNullOrBlank()) return false
    val asLong = id.toLongOrNull()
    return asLong != null && asLong > 0
}
