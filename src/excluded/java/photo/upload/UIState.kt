/*
 * Holds the immutable state of the photo-upload page: the input text, its URI, the photo list and
 * how many more photos may be added. Each photo is a PhotoItem that carries an id and a path.
 * Photos take states such as Init, Uploading, Uploaded and Err. For the adapter's diff, isSameItem
 * treats items with equal ids as the same row, and hasSameContent uses data-class equality. A
 * photo that moves from Uploading to Uploaded therefore keeps its row but counts as changed.
 */
package photo.upload

import com.pribelor.business.ppl.shortcut.addinfo.domainlayer.UploadPhotoUseCase
import feed.list.ListFeedAdapter

data class UIState(
    val input: String, // 输入框内容
    val inputUri: String,
    val photoList: List<PhotoItem>, // 照片列表
    val addablePhotoNum: Int, // 可以添加的照片数量
) {
    /**
     * Submit is enabled when the input has any non-whitespace character or the list holds at least
     * one photo in any state. For example, input "  " with an empty list gives SubmitDisabled.
     */
    fun getSubmitState(): SubmitState =
        if (!input.isBlank() || photoList.isNotEmpty()) SubmitState.SubmitEnabled else SubmitState.SubmitDisabled

    interface SubmitState {
        object SubmitEnabled : SubmitState
        object SubmitDisabled : SubmitState
    }

    companion object {
        const val DEFAULT_NUM = 0
    }

    interface PhotoItem : ListFeedAdapter.DiffItem {
        val id: Long
        val path: String

        object PhotoItems {
            /**
             * Against a DiffItem of another type this is false. Otherwise data-class equality
             * compares id, path and, for Uploaded, the upload response.
             */
            fun matchesItem(photoItem0: PhotoItem, photoItem1: ListFeedAdapter.DiffItem): Boolean = photoItem0 == photoItem1
            /**
             * Returns false when the other item is not a PhotoItem, so items of other types never
             * match by id.
             */
            fun hasSameId(photoItem0: PhotoItem, photoItem1: ListFeedAdapter.DiffItem): Boolean =
                photoItem1 is PhotoItem && photoItem0.id == photoItem1.id
        }

        data class Init(override val id: Long, override val path: String) : PhotoItem {
            override fun isSameItem(other: ListFeedAdapter.DiffItem): Boolean = PhotoItems.hasSameId(this, other)
            override fun hasSameContent(other: ListFeedAdapter.DiffItem): Boolean = PhotoItems.matchesItem(this, other)
        }
        data class Uploading(override val id: Long, override val path: String) : PhotoItem {
            override fun isSameItem(other: ListFeedAdapter.DiffItem): Boolean = PhotoItems.hasSameId(this, other)
            override fun hasSameContent(other: ListFeedAdapter.DiffItem): Boolean = PhotoItems.matchesItem(this, other)
        }
        /**
         * This is the only state that carries the upload result.
         */
        data class Uploaded(
            override val id: Long,
            override val path: String,
            val uploadedResp: UploadPhotoUseCase.SuccessResult,
        ) : PhotoItem {
            override fun isSameItem(other: ListFeedAdapter.DiffItem): Boolean = PhotoItems.hasSameId(this, other)
            override fun hasSameContent(other: ListFeedAdapter.DiffItem): Boolean = PhotoItems.matchesItem(this, other)
        }
        data class Err(override val id: Long, override val path: String) : PhotoItem {
            override fun isSameItem(other: ListFeedAdapter.DiffItem): Boolean = PhotoItems.hasSameId(this, other)
            override fun hasSameContent(other: ListFeedAdapter.DiffItem): Boolean = PhotoItems.matchesItem(this, other)
        }
    }
}
