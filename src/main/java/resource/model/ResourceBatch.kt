/*
 * Groups the user resources to create with flags that turn quiz, summary and flashcard on or off.
 */
package resource.model

import com.welsato.h.ei_resource.proto.PB_EI_RESOURCE.CreateUserResource

class ResourceBatch(
    val resources: List<CreateUserResource>,
    val enableQuiz: Boolean,
    val enableSummary: Boolean,
    val enableFlashcard: Boolean
)
