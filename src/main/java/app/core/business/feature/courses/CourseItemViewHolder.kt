package app.core.business.feature.courses

import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.courses.CourseItem
import feed.holder.BaseViewHolder

/** A course row: the album's title. */
class CourseItemViewHolder(view: View) : BaseViewHolder<CourseItem>(view) {
    override fun bind(item: CourseItem?) {
        itemView.findViewById<TextView>(R.id.course_title).text = item?.albumInfo?.title.orEmpty()
    }
}
