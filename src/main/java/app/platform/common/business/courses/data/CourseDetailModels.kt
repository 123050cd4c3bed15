package app.platform.common.business.courses.data

/** A course's author as its detail page shows it: portrait, name and introduction. */
data class CourseDetailAuthorInfo(
    val headPortrait: String,
    val title: String,
    val des: String
)

/** One video of a course; only the first video comes with its play token. */
data class CourseDetailVideoItem(
    val videoId: String,
    val title: String,
    val duration: Long,
    val coverUrl: String,
    val locked: Boolean,
    val playToken: String?
)

/** What the purchase button shows: the price, no price, a purchase running or the course bought. */
sealed class PurchaseStyle {
    object Default : PurchaseStyle()
    object Loading : PurchaseStyle()
    object Paid : PurchaseStyle()
    data class Price(val text: String) : PurchaseStyle()
}

/** TRIAL: every video of the course plays; PREVIEW: only its first. */
enum class CourseType { TRIAL, PREVIEW }

/** How a video row starts: the playing mark, a plain locked row or its number. */
sealed class CourseDetailFrontStyle {
    object Playing : CourseDetailFrontStyle()
    object Plain : CourseDetailFrontStyle()
    data class Numbered(val num: String) : CourseDetailFrontStyle()
}

/** A course's detail: its header, videos, product and the purchase button's style. */
data class CourseDetailTitleInfo(
    val title: String,
    val coverUrl: String,
    val author: CourseDetailAuthorInfo,
    val totalDuration: Long,
    val videoList: List<CourseDetailVideoItem>,
    val albumId: Long,
    val subject: String?,
    val productId: String,
    val purchaseStyle: PurchaseStyle
) {
    /** A bought course plays all its videos. */
    val status: CourseType
        get() = if (purchaseStyle == PurchaseStyle.Paid) CourseType.TRIAL else CourseType.PREVIEW
}
