package app.scene

import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.pribelor.business.lesson.tab.model.LessonMyLessonStatus
import com.pribelor.business.lesson.tab.viewitem.LessonMyCourseViewItem
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.setVisible
import feed.holder.BaseViewHolder
import feed.list.FeedItem

/**
 * The my-course card of a lesson that is generating (title, words and progress) or whose
 * generation failed (title and a retry button that hands the course to the view item).
 */
internal class MyCourseViewHolder(view: View) : BaseViewHolder<FeedItem>(view) {

    override fun bind(feedItem: FeedItem?) {
        val viewItem = feedItem as LessonMyCourseViewItem? ?: return
        val course = viewItem.data
        val failed = course.myLessonStatus == LessonMyLessonStatus.GENERATION_FAILED
        itemView.findViewById<GTextView>(R.id.tvLessonCardTitle).text = course.title
        val progress = (course.generationProgress ?: 0).coerceIn(0, 100)
        itemView.findViewById<GTextView>(R.id.tvLessonGeneratingProgress).apply {
            setVisible(!failed)
            text = course.generatingWords?.takeIf { it.isNotBlank() }?.let { "$it $progress%" } ?: "$progress%"
        }
        itemView.findViewById<GTextView>(R.id.tvLessonRetry).apply {
            setVisible(failed)
            setOnClickListener(LessonMyCourseClickListener(viewItem, course))
        }
    }
}
