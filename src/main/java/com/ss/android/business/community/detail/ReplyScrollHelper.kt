/*
 * Keeps the detail page's scroll view lined up with the reply panel. openReplyWithScroll records
 * the container's y position on screen, starts observing the panel's top, and opens the comment
 * reply screen. When the panel top comes up above the recorded y, the scroll view gets a
 * full-screen placeholder and a posted runnable scrolls it by the gap. detach undoes all three
 * steps.
 */
package com.ss.android.business.community.detail

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer

import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.panel.ReplyPanelTracker
import com.ss.android.business.community.widget.AlwaysScrollableNestedScrollView
import com.ss.android.common.utility.utils.ScreenUtils

/**
 * Description: 处理详情页弹起回复页时的页面滚动及布局占位
 * EnterMethod: [openReplyWithScroll], [detach]
 */
class ReplyScrollHelper constructor(
    private val activity: AppCompatActivity,
    private val scrollView: AlwaysScrollableNestedScrollView
) {
    /**
     * On-screen y of the container being replied to. Null before opening and after detach.
     */
    private var lastScrollY: Int? = null
    private val fullScreenHeight = lazy {
        ScreenUtils.getFullScreenHeight(activity)
    }
    private val scrollObserver = object : Observer<Int> {
        override fun onChanged(value: Int) {
            // Panel updates that arrive while nothing is recorded are ignored.
            if (lastScrollY == null) return
            // For example, container at y 1500 and panel top at 900 give 600. A panel top at or
            // below 1500 leads to no scroll.
            val moveDistance = lastScrollY!! - value
            if (moveDistance > 0) {
                scrollView.updatePlaceholderHeight(fullScreenHeight.value)
                scrollView.post(ScrollToReplyRunnable(scrollView, moveDistance, value, this))
            }
        }
    }

    fun detach() {
        lastScrollY = null
        ReplyPanelTracker.getPanelTopData().removeObserver(scrollObserver)
        scrollView.hidePlaceholder()
    }

    fun openReplyPage(questionId: Long) {
        CommunityReplyActivity.startReplyQuestion(activity, questionId, ReplyScrollHelper.REPLY_QUESTION_REQUEST)
    }

    fun openReplyWithScroll(commentInfo: CommunityReplyActivity.CommentInfo, question: PB_H_EI_COMMUNITY.Comment, container: View, needUnfold: Boolean) {
        val location = IntArray(2)
        container.getLocationOnScreen(location)
            lastScrollY = location[1]
        ReplyPanelTracker.getPanelTopData().observe(activity, scrollObserver)
        CommunityReplyActivity.startReplyComment(activity, question.postID, commentInfo, REPLY_COMMENT_REQUEST, needUnfold)
    }

    companion object {
        private const val REPLY_QUESTION_REQUEST = 40
        private const val REPLY_COMMENT_REQUEST = 20
    }
}
