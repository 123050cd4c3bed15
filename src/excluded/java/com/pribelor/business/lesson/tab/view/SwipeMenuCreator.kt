package com.pribelor.business.lesson.tab.view

import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getOrNull
import com.yanzhenjie.recyclerview.SwipeMenu
import com.yanzhenjie.recyclerview.SwipeMenuItem
import feed.list.FeedAdapter

class SwipeMenuCreator(
    private val listContext: LessonSegmentPage,
    private val adapter: FeedAdapter,
    private val owner: LessonTabView
) : com.yanzhenjie.recyclerview.SwipeMenuCreator {
    override fun onCreateMenu(leftMenu: SwipeMenu, rightMenu: SwipeMenu, position: Int) {
        // Only my-course pages get a swipe menu.
        if (listContext.segment != LessonSegment.MY_COURSE) return
        // Only courses of "my course" that allow it get the delete menu
        LessonTabItemMapper.getItemSegment(getOrNull(position, adapter.items))
            ?.takeIf { it.segment == LessonSegment.MY_COURSE }
            ?.takeIf { it.isMyCourseLesson } ?: return
        rightMenu.setScrollerDuration(100)
        val context = owner.rootView.context
        rightMenu.addMenuItem(SwipeMenuItem(context).apply {
            // 84 dp converted to pixels with the application context.
            width = UIUtils.dipToPx(BaseApplication.getAppContext(), 84).toInt()
            height = -1
            image = ContextCompat.getDrawable(context, R.drawable.ui_standard_ic_swipe_delete)
            weight = 0
        })
    }
}
