/*
 * Holds immutable screen state made of captured photos and example-page data, with hand-written
 * value equality on each class so that states with the same fields compare equal. PhotoData also
 * acts as a DiffItem: being the same item requires full equality, while having the same content
 * requires only the same path. withPrePhotoList produces a new state that differs only in its
 * photo list.
 */
package app.preview

import feed.list.ListFeedAdapter.DiffItem

class UIState(
    val prePhotoList: List<PhotoData>,
    val examplePageData: ExamplePageData
) {
    companion object {
        /**
         * Keeps the old examplePageData, so the new state equals the old one only if the photo
         * lists are equal.
         */
        fun withPrePhotoList(state: UIState, prePhotoList: List<PhotoData>): UIState {
            return UIState(prePhotoList, state.examplePageData)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UIState) return false

        // List equality compares elements in order using PhotoData.equals, so the same photos in a
        // different order give an unequal state.
        if (prePhotoList != other.prePhotoList) return false
        if (examplePageData != other.examplePageData) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same two fields that equals compares, so equal states always have equal
        // hashes.
        var result = prePhotoList.hashCode()
        result = 31 * result + examplePageData.hashCode()
        return result
    }

    override fun toString(): String {
        return "UIState(prePhotoList=$prePhotoList, examplePageData=$examplePageData)"
    }

    /**
     * The defaults describe a non-example page with no URL and zero photos.
     */
    class ExamplePageData(
        val isExample: Boolean = false,
        val exampleUrl: String = "",
        val examplePhotoNum: Int = 0,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExamplePageData) return false

            if (isExample != other.isExample) return false
            if (exampleUrl != other.exampleUrl) return false
            if (examplePhotoNum != other.examplePhotoNum) return false

            return true
        }

        override fun hashCode(): Int {
            // The Boolean seeds the hash as 1 or 0 before the URL and the count are folded in with
            // the factor 31.
            var result = if (isExample) 1 else 0
            result = 31 * result + exampleUrl.hashCode()
            result = 31 * result + examplePhotoNum
            return result
        }

        override fun toString(): String {
            return "ExamplePageData(isExample=$isExample, exampleUrl=$exampleUrl, examplePhotoNum=$examplePhotoNum)"
        }
    }

    class PhotoData(
        val path: String,
        val orientation: Int,
        val deviceOrientation: Int,
        val sessionId: String?,
        val captureId: String?
    ) : DiffItem {
        /**
         * Two items count as the same only when all five fields match, so a change in orientation
         * or either ID makes a different item.
         */
        override fun isSameItem(other: DiffItem): Boolean {
            return this == other
        }

        override fun hasSameContent(other: DiffItem): Boolean {
            // If other is not a PhotoData, o is null and the non-null path cannot equal null, so
            // the result is false.
            val o = other as? PhotoData
            return path == o?.path
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PhotoData) return false

            if (path != other.path) return false
            if (orientation != other.orientation) return false
            if (deviceOrientation != other.deviceOrientation) return false
            if (sessionId != other.sessionId) return false
            if (captureId != other.captureId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = path.hashCode()
            result = 31 * result + orientation
            result = 31 * result + deviceOrientation
            // A null ID hashes as 0, which agrees with equals treating two nulls as equal.
            result = 31 * result + (sessionId?.hashCode() ?: 0)
            result = 31 * result + (captureId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PhotoData(path=$path, orientation=$orientation, deviceOrientation=$deviceOrientation, sessionId=$sessionId, captureId=$captureId)"
        }
    }
}
