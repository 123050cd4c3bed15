package noterequest

import com.welsato.h.ei_note.proto.PB_EI_NOTE.NoteSource
import com.welsato.h.model_resource.proto.Model_Resource.UserResource

/** What a create-note call sends. */
data class CreateNoteRequest(
    val noteSource: NoteSource,
    val resources: List<UserResource>,
)
