/*
 * An abstract action sheet that holds a ViewPager2 of tag pages, whose adapter each subclass
 * supplies. A shared Mavericks view model drives the sheet. buildContentViews inflates the layout,
 * sizes it to part of the screen height and sets up the pager. onCreate subscribes to the view
 * model, so a change to pageNum moves the pager and a successful markQuestionResult closes the
 * sheet.
 */
package com.pribelor.business.solving.machine.bookmark.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.ss.android.common.utility.extension.inflateLayout
import com.ss.android.common.utility.extension.setViewHeight
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagViewModel
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ScreenUtils
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import kotlinx.android.synthetic.main.solving_tag_choose_dialog_layout.*

abstract class BaseTagScrollDialog: DefaultGActionSheet(true), MavericksView {

    override fun buildContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val dialogContent = inflateLayout(
                R.layout.solving_tag_choose_dialog_layout,
                context
        )!!.also { dialogContent ->
            // 计算弹窗高度
            val totalContentHeight =
                    (ScreenUtils.getAppScreenHeight() * (if (ScreenUtils.getScreenWidth(BaseApplication.instance.applicationContext) <= 720) 0.7f else 0.6f)).toInt()
            // The height is 70% of the app screen height when the screen width is at most 720, and
            // 60% otherwise. For example, a screen 1080 wide and 2000 tall gives 1200.
            dialogContent.setViewHeight(totalContentHeight)
            val pager2 = dialogContent.findViewById<ViewPager2>(R.id.tag_pager)
            pager2?.let {
                it.adapter = createAdapter(this)
                // Swiping is turned off, so the page changes only through setCurrentItem, which
                // the pageNum subscription in onCreate calls.
                it.isUserInputEnabled = false
                it.registerOnPageChangeCallback(StopRecordTask(this))
            }
        }

        // With null layout params, the action sheet lays out the content itself.
        return listOf(Pair(dialogContent, null))
    }

    abstract fun createAdapter(fragment: Fragment): FragmentStateAdapter

    protected val tagViewModel: BookMarkTagViewModel by fragmentViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tagViewModel.onEach(BookMarkTagState::pageNum){
            tag_pager.setCurrentItem(it)
        }
        // The trailing lambda runs only when the result succeeds. A failure leaves the sheet open.
        tagViewModel.onAsync(BookMarkTagState::markQuestionResult){
            dismiss()
        }
    }
}
