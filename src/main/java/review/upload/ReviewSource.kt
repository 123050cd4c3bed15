/*
 * Describes one file to upload for review: its position index, local path, file type and resource
 * name and type.
 */
package review.upload

import com.welsato.h.model_comm.proto.Model_Common.FileType
import com.welsato.h.model_resource.proto.Model_Resource.UserResourceType

data class ReviewSource(
    val index: Int,
    val path: String,
    val fileType: FileType,
    val resourceName: String,
    val resourceType: UserResourceType,
)
