/*
 * Holds one chat event plus optional extras for display and tracking: recommended questions,
 * explanation and reference text, added input text with its URI and uploaded photos, image
 * resources, a scene and whether input submission was tracked. Equality, hashing and the string
 * form are written by hand over the same ten constructor values, so instances behave like a data
 * class in sets, maps and diffing. Every extra except the boolean defaults to null, so a bare
 * instance needs only the chat event.
 */
package app.oblelia

import app.photo.state.UiState
import com.pribelor.business.fullpage.oblelia.ObleLiaResource
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import com.ss.android.service.ppl.ObleLiaEvent

class ObleLiaData(
    val chatEvent: ObleLiaEvent,
    val recommendQuestion: PB_EI_CHAT.RecomQuestions? = null,
    val explainText: String? = null,
    val refText: String? = null,
    val addInfoInput: String? = null,
    val addInfoInputUri: String? = null,
    val addInfoPhotoTosKeys: List<UiState.PhotoItem.UploadedPhoto>? = null,
    val commonInputImageResources: List<ObleLiaResource>? = null,
    val scene: String? = null,
    val inputSubmitTracked: Boolean = false,
) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Two instances are equal only when all ten values match, and list values compare element by
     * element through List.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ObleLiaData) return false

        if (chatEvent != other.chatEvent) return false
        if (recommendQuestion != other.recommendQuestion) return false
        if (explainText != other.explainText) return false
        if (refText != other.refText) return false
        if (addInfoInput != other.addInfoInput) return false
        if (addInfoInputUri != other.addInfoInputUri) return false
        if (addInfoPhotoTosKeys != other.addInfoPhotoTosKeys) return false
        if (commonInputImageResources != other.commonInputImageResources) return false
        if (scene != other.scene) return false
        if (inputSubmitTracked != other.inputSubmitTracked) return false

        return true
    }

    /**
     * Folds the same fields in the same order as equals, multiplying by 31 each step; a null
     * counts as 0 and the boolean as 1 or 0. This keeps equal objects hashing alike, so any field
     * added to equals must also be added here.
     */
    override fun hashCode(): Int {
        var result = chatEvent.hashCode()
        result = 31 * result + (recommendQuestion?.hashCode() ?: 0)
        result = 31 * result + (explainText?.hashCode() ?: 0)
        result = 31 * result + (refText?.hashCode() ?: 0)
        result = 31 * result + (addInfoInput?.hashCode() ?: 0)
        result = 31 * result + (addInfoInputUri?.hashCode() ?: 0)
        result = 31 * result + (addInfoPhotoTosKeys?.hashCode() ?: 0)
        result = 31 * result + (commonInputImageResources?.hashCode() ?: 0)
        result = 31 * result + (scene?.hashCode() ?: 0)
        result = 31 * result + (if (inputSubmitTracked) 1 else 0)
        return result
    }

    /**
     * The uploaded photo list is printed under the label addInfoPhotoTosKeyList, so log searches
     * must use that label rather than the property name.
     */
    override fun toString(): String {
        return "ObleLiaData(chatEvent=$chatEvent," +
                " recommendQuestion=$recommendQuestion," +
                " explainText=$explainText, refText=$refText," +
                " addInfoInput=$addInfoInput, addInfoInputUri=$addInfoInputUri," +
                " addInfoPhotoTosKeyList=$addInfoPhotoTosKeys," +
                " commonInputImageResources=$commonInputImageResources, scene=$scene," +
                " inputSubmitTracked=$inputSubmitTracked)"
    }
}
