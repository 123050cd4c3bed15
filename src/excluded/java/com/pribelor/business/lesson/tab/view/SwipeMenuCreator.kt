package com.pribelor.business.lesson.tab.view

import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getOrNull
import feed.list.FeedAdapter

class SwipeMenuCreator(
    private val listContext: LessonSegmentPage,
    private val adapter: FeedAdapter,
    private val owner: LessonTabView
) : yp0.j_2 {
    override fun a(menuBridge: yp0.h_2, position: Int) {
        // Only my-course pages get a swipe menu.
        if (listContext.segment != LessonSegment.MY_COURSE) return
        // Only courses of "my course" that allow it get the delete menu
        getOrNull(position, adapter.items)
            .getItemSegment()
            ?.takeIf { it.segment == LessonSegment.MY_COURSE }
            ?.takeIf { it.isMyCourseLesson() } ?: return
        menuBridge.a.setScrollerDuration(100)
        val context = owner.binding.context
        menuBridge.b.add(yp0.k_2(context).apply {
            // 84 dp converted to pixels with the application context.
            b = UIUtils.dipToPx(BaseApplication.getAppContext(), 84).toInt()
            c = -1
            a = ContextCompat.getDrawable(context, R.drawable.ui_standard_ic_swipe_delete)
            d = 0
        })
    }
}
