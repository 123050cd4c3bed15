/*
 * Binds a lesson course card: title, subtitle, a completed badge or a learning progress ring, an
 * unread dot, a shared tag, a click handler, and a cover image. Child views are looked up once and
 * cached by id. The cover URL carries the view's pixel size, so loading waits for layout when the
 * cover has no size yet. A later check drops that load if the holder now shows a different item.
 */
package app.scene

import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.widget.TextViewCompat
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.lesson.tab.model.LessonMyLessonStatus
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.pribelor.business.lesson.tab.viewitem.LessonCourseViewItem
import com.pribelor.business.lesson.tab.viewitem.LessonProgressCircleView
import com.pribelor.common.business.utility.tosimage.displayImage
import com.ss.android.common.utility.extension.setVisible
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import kotlin.math.roundToInt

internal class LessonCourseViewHolder(view: View) : BaseViewHolder<FeedItem>(view) {

    private val viewCache = mutableMapOf<Int, View>()

    init {
        val density = context.resources.displayMetrics.density

        // Sets the title line height to 19.2dp in pixels; at density 2.0 that is 38.4, rounded to
        // 38.
        TextViewCompat.setLineHeight(
            findCachedView(R.id.tvLessonCardTitle) as GTextView,
            (density * 19.2f).roundToInt()
        )
    }

    /**
     * Callers cast the result with no null check, so every id they request must exist in the
     * layout.
     */
    private fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = itemView.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    override fun bind(feedItem: FeedItem?) {
        // A null item or null data returns before any view is touched.
        val viewItem = feedItem as LessonCourseViewItem?
        val item = viewItem?.data ?: return

        (findCachedView(R.id.tvLessonCardTitle) as GTextView).text = item.title
        (findCachedView(R.id.tvLessonCardSubtitle) as GTextView).text =
            item.subtitle

        // Completed wins over learning: if showCompletedBadge is set, isLearning stays false even
        // when the status is LEARNING.
        val isCompleted = item.showCompletedBadge || item.myLessonStatus == LessonMyLessonStatus.COMPLETED
        val isLearning = !isCompleted && item.myLessonStatus == LessonMyLessonStatus.LEARNING

        (findCachedView(R.id.viewLessonCompletedBadge) as FrameLayout).setVisible(isCompleted)
        (findCachedView(R.id.llLessonLearningProgress) as GradientConstraintLayout).setVisible(isLearning)

        // Uses learningProgress first, then parses progressText such as "45%" into 45, then falls
        // back to 0; the clamp turns 130 into 100 and -5 into 0.
        val progress = item.learningProgress ?: item.progressText?.removeSuffix("%")?.toIntOrNull() ?: 0
        val clampedProgress = progress.coerceIn(0, 100)
        (findCachedView(R.id.viewLessonProgressCircle) as LessonProgressCircleView).setProgress(
            if (isLearning) clampedProgress else 0
        )
        (findCachedView(R.id.tvLessonLearningProgress) as GTextView).text =
            if (isLearning) "${clampedProgress}%" else ""

        (findCachedView(R.id.viewLessonUnreadDot) as View).setVisible(
            item.segment == LessonSegment.MY_COURSE && item.showNewTag
        )

        (findCachedView(R.id.tvLessonSharedFromOtherTag) as GTextView).setVisible(
            item.segment == LessonSegment.MY_COURSE && item.isSharedFromOther
        )

        (findCachedView(R.id.lessonCourseItemRoot) as ConstraintLayout).setOnClickListener(
            LessonCourseClickListener(viewItem, item)
        )

        val cover = findCachedView(R.id.ivLessonCover) as SimpleDraweeView
        // An unmeasured cover is cleared and loaded after its next layout, because the resized URL
        // needs real pixel sizes.
        if (cover.width <= 0 || cover.height <= 0) {
            cover.setImageURI(null as? String)
            (findCachedView(R.id.ivLessonCover) as SimpleDraweeView).doOnLayout {
                loadCover(viewItem)
            }
            return
        }
        loadCover(viewItem)
    }

    private fun loadCover(viewItem: LessonCourseViewItem) {
        // The layout callback can run after the holder has been reused, so the load is skipped
        // unless the holder still holds this same view item and isBound is true.
        if (item !== viewItem || !isBound) {
            return
        }
        val imageView = findCachedView(R.id.ivLessonCover) as SimpleDraweeView
        // A cover that still has no size after layout is left without an image.
        if (imageView.width <= 0 || imageView.height <= 0) {
            return
        }
        val rawUrl = viewItem.data.coverUrl
        val loadUrl = buildResizedCoverUrl(rawUrl, imageView.width, imageView.height)
        imageView.displayImage(
            url = loadUrl,
            placeHolder = R.drawable.lesson_bg_skeleton,
            scene = "gauth_ai_lesson_list_page",
            roundRadius = 24
        )
    }

    // Points a remote cover URL at a resized webp variant matching the view size.
    private fun buildResizedCoverUrl(url: String?, width: Int, height: Int): String? {
        // Null or blank input is returned unchanged; non-http URLs and non-positive sizes are
        // returned trimmed.
        val trimmed = url?.trim()?.takeIf { it.isNotEmpty() } ?: return url
        if (width <= 0 || height <= 0 || !trimmed.startsWith("http")) {
            return trimmed
        }
        val uri = Uri.parse(trimmed)
        val host = uri.host?.takeIf { it.isNotBlank() } ?: return trimmed
        val path = uri.encodedPath?.removePrefix("/")?.substringBefore("~tplv-")?.takeIf { it.isNotBlank() }
            ?: return trimmed
        return "https://$host/$path~tplv-SERVICE_ID-ai-lesson-cover-3:$width:$height.webp"
    }

    /**
     * Clears the cover, removes the click listener and hides the shared tag; bind sets the
     * listener and tag again, and the cover reloads through loadCover.
     */
    override fun onAppear() {
        (findCachedView(R.id.ivLessonCover) as SimpleDraweeView).setImageURI(null as? String)
        (findCachedView(R.id.lessonCourseItemRoot) as ConstraintLayout).setOnClickListener(null)
        (findCachedView(R.id.tvLessonSharedFromOtherTag) as GTextView).setVisible(false)
    }

}
