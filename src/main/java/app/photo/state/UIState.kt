/*
 * Holds the screen state for text input plus a list of photos, and reduces it to Empty or Filled.
 * Each PhotoItem variant is one upload stage, so Init, Uploading, Uploaded and Err each stand for
 * one stage. All four variants hand their list-diff checks to the shared comparator. Identity is
 * decided by id only, and content is decided by full data-class equality.
 */
package app.photo.state

import com.pribelor.business.fullpage.shortcut.addinfo.domainlayer.UploadPhotoUseCase
import feed.list.ListFeedAdapter.DiffItem

data class UIState(
    val input: String,
    val inputUri: String,
    val photoList: List<PhotoItem>,
    val addablePhotoNum: Int
) {

    fun toState(): InputState {

        // isBlank treats whitespace-only input as empty. Example: input "  " with no photos gives
        // Empty, and the same input with one photo gives Filled.
        return if (input.isBlank() && photoList.isEmpty()) InputState.Empty else InputState.Filled
    }

    sealed interface PhotoItem : DiffItem {

        val id: Long
        val path: String

        object PhotoItemComparator {
            /**
             * Compares with data-class equality, so the variant and every field must match,
             * including the upload response for Uploaded.
             */
            fun isSameItem(item: PhotoItem, other: DiffItem) = item == other
            /**
             * Checks the id only, across variants. An item that moves from Uploading to Uploaded
             * with the same id is then the same row whose content has changed.
             */
            fun hasSameId(item: PhotoItem, other: DiffItem) =
                other is PhotoItem && item.id == other.id
        }

        data class Init(
            override val id: Long,
            override val path: String
        ) : PhotoItem {
            override fun isSameItem(anotherItem: DiffItem): Boolean {
                return PhotoItemComparator.hasSameId(this, anotherItem)
            }

            override fun hasSameContent(anotherItem: DiffItem): Boolean {
                return PhotoItemComparator.isSameItem(this, anotherItem)
            }
        }

        data class Uploading(
            override val id: Long,
            override val path: String
        ) : PhotoItem {
            override fun isSameItem(anotherItem: DiffItem): Boolean {
                return PhotoItemComparator.hasSameId(this, anotherItem)
            }

            override fun hasSameContent(anotherItem: DiffItem): Boolean {
                return PhotoItemComparator.isSameItem(this, anotherItem)
            }
        }

        /**
         * uploadedResp takes part in equality, so a new response with the same id counts as
         * changed content.
         */
        data class Uploaded(
            override val id: Long,
            override val path: String,
            val uploadedResp: UploadPhotoUseCase.Success
        ) : PhotoItem {
            override fun isSameItem(anotherItem: DiffItem): Boolean {
                return PhotoItemComparator.hasSameId(this, anotherItem)
            }

            override fun hasSameContent(anotherItem: DiffItem): Boolean {
                return PhotoItemComparator.isSameItem(this, anotherItem)
            }
        }

        data class Err(
            override val id: Long,
            override val path: String
        ) : PhotoItem {
            override fun isSameItem(anotherItem: DiffItem): Boolean {
                return PhotoItemComparator.hasSameId(this, anotherItem)
            }

            override fun hasSameContent(anotherItem: DiffItem): Boolean {
                return PhotoItemComparator.isSameItem(this, anotherItem)
            }
        }
    }

    /**
     * Empty and Filled are the only two states that toState can return.
     */
    sealed interface InputState {
        object Empty : InputState
        object Filled : InputState
    }
}
