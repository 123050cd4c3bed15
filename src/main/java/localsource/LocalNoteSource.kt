package localsource

import com.welsato.h.model_comm.proto.Model_Common.FileType
import com.welsato.h.model_resource.proto.Model_Resource.UserResourceType

/** A file on this device that a new note is made from. */
data class LocalNoteSource(
    val path: String,
    val fileType: FileType,
    val name: String,
    val resourceType: UserResourceType,
)
