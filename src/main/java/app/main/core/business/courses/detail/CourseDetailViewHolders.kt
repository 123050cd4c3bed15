package app.main.core.business.courses.detail

import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.courses.detail.CourseDetailTitleInfoViewHolderBindLambda
import com.ss.android.business.courses.detail.CourseDetailTitleInfoViewItem
import com.ss.android.business.courses.detail.CourseDetailVideoViewHolderBindLambda
import com.ss.android.business.courses.detail.CourseDetailVideoViewItem
import com.ss.android.business.courses.detail.CourseDetailViewModel
import app.platform.common.business.courses.data.CourseDetailFrontStyle
import feed.holder.BaseViewHolder
import kotlinx.coroutines.launch

/** Finds a view of the row once and keeps it. */
private fun cachedView(holder: BaseViewHolder<*>, cache: HashMap<Int, View?>, id: Int): View? =
    cache.getOrPut(id) { holder.itemView.findViewById(id) }

/** The course header: title, length, author and the author's portrait. */
class CourseDetailTitleInfoViewHolder(view: View) : BaseViewHolder<CourseDetailTitleInfoViewItem>(view) {
    private val views = HashMap<Int, View?>()

    fun findCachedViewById(id: Int): View? = cachedView(this, views, id)

    override fun bind(item: CourseDetailTitleInfoViewItem?) {
        val info = item?.mModel ?: return
        (findCachedViewById(R.id.course_title) as TextView).text = info.title
        (findCachedViewById(R.id.course_duration) as TextView).text = CourseDetailViewModel.formatDuration(info.totalDuration)
        (findCachedViewById(R.id.author_name) as TextView).text = info.author.title
        (findCachedViewById(R.id.author_des) as TextView).text = info.author.des
        (context as? LifecycleOwner)?.lifecycleScope?.launch { CourseDetailTitleInfoViewHolderBindLambda(info, this@CourseDetailTitleInfoViewHolder)() }
    }
}

/** A video row: its mark (playing, locked or number), title and length; a tap does the row's action. */
class CourseDetailVideoViewHolder(view: View) : BaseViewHolder<CourseDetailVideoViewItem>(view) {
    private val views = HashMap<Int, View?>()

    fun findCachedViewById(id: Int): View? = cachedView(this, views, id)

    override fun bind(item: CourseDetailVideoViewItem?) {
        item ?: return
        (findCachedViewById(R.id.video_title) as TextView).text = item.mVideoItem.title
        (findCachedViewById(R.id.video_duration) as TextView).text = CourseDetailViewModel.formatDuration(item.mVideoItem.duration)
        val style = item.mFrontStyle
        findCachedViewById(R.id.video_front_playing)?.visibility = if (style == CourseDetailFrontStyle.Playing) View.VISIBLE else View.GONE
        findCachedViewById(R.id.video_front_lock)?.visibility = if (style == CourseDetailFrontStyle.Plain) View.VISIBLE else View.GONE
        (findCachedViewById(R.id.video_front_num) as TextView).apply {
            visibility = if (style is CourseDetailFrontStyle.Numbered) View.VISIBLE else View.GONE
            text = (style as? CourseDetailFrontStyle.Numbered)?.num
        }
        itemView.setOnClickListener { item.mOnClick(it) }
        if (style == CourseDetailFrontStyle.Playing) item.mOnPlayingListener(CourseDetailVideoViewHolderBindLambda(this))
    }
}
