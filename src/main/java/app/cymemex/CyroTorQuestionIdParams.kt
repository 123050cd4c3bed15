/*
 * Carries a question id, pro-pack flag, text stem and launch scene, with hand-written equality,
 * hashing and text that also cover a fixed fromSource.
 */
package app.cymemex

import com.ss.android.service.concurrent_solving.CyroTorLaunchScene

class CyroTorQuestionIdParams(
    val questionId: String?,
    val isGauthaiProPack: Boolean?,
    val textStem: String?,
    val launchScene: CyroTorLaunchScene,
) {
    /**
     * Not a constructor parameter, so every instance holds the same value and it never tells two
     * instances apart.
     */
    val fromSource: String? = "history"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CyroTorQuestionIdParams) return false
        if (questionId != other.questionId) return false
        if (fromSource != other.fromSource) return false
        if (isGauthaiProPack != other.isGauthaiProPack) return false
        if (textStem != other.textStem) return false
        return launchScene == other.launchScene
    }

    /**
     * Folds fields with multiplier 31 in equals' order, null adding 0; with questionId, flag and
     * textStem null this is fromSource's hash times 29791 plus launchScene's hash, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = questionId?.hashCode() ?: 0
        result = result * 31 + (fromSource?.hashCode() ?: 0)
        result = result * 31 + (isGauthaiProPack?.hashCode() ?: 0)
        result = result * 31 + (textStem?.hashCode() ?: 0)
        result = result * 31 + launchScene.hashCode()
        return result
    }

    override fun toString(): String =
        "CyroTorQuestionIdParams(questionId=$questionId, fromSource=$fromSource, " +
            "isGauthaiProPack=$isGauthaiProPack, textStem=$textStem, launchScene=$launchScene)"
}
