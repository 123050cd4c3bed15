/*
 * Shows the user's pending questions as two HistoryTabFragment pages, a processing tab of type 2
 * and a grouping tab of type 4, in a pager under a scrolling title, and can switch the current
 * page into a delete mode. initViews2 builds the pages from the tab_index extra set by launch,
 * selects the starting tab, creates the ScrollTitleHelper and wires the toolbar. onDeleteClick
 * enters delete mode on the current page, while exitDeleteMode, the back key and the left icon
 * leave it. The inherited loaded flag marks which mode is active. Changing pages or resuming
 * reloads the current page's fragment.
 */
package com.ss.android.business.history.pending

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import androidx.viewpager.widget.ViewPager
import com.welsato.common.track.EventLogger2
import com.welsato.common.track.PageInfo
import com.ss.android.business.R
import com.ss.android.business.history.BaseHistoryActivity
import com.ss.android.business.history.HistoryTabFragment
import com.ss.android.ui_standard.scroll.ScrollTitleHelper
import com.ss.android.utils.ViewUtils
import kotlinx.android.synthetic.main.flutter_pending_activity.*

class PendingActivity : BaseHistoryActivity() {

    // The list is index-aligned with the pager: entry 0 is the processing tab and entry 1 the
    // grouping tab. currentTabIndex picks the entry that delete mode and reloads act on.
    var pageItems: List<Pair<String, HistoryTabFragment>>? = null
    var currentTabIndex: Int = 0
    private var title: String = ""
    private var toolbarController: ScrollTitleHelper? = null

    companion object {

        /**
         * type is read back in initViews2, where 2 opens the processing tab and any other value
         * opens the grouping tab.
         */
        fun launch(context: Context, type: Int) {
            val intent = Intent(context, PendingActivity::class.java)
            intent.putExtra("tab_index", type)
            context.startActivity(intent)
        }

        fun onDeleteClick(target: PendingActivity) {
            // This does nothing until initViews2 has created the title helper and the page list.
            if (target.toolbarController == null) return
            val items = target.pageItems ?: return
            items.get(target.currentTabIndex)?.second?.setDeleteMode(true, target.rl_history_continer as RelativeLayout)
            // The loaded flag doubles as the delete-mode marker that back handling checks through
            // isLoaded().
            target.setLoaded(true)
            val title = target.getString(R.string.flutter_qa_history_del)
            // In delete mode the trash icon is hidden and the Done text is shown in its place.
            // Paging is locked so the mode stays on one tab.
            target.toolbar?.setRightIconVisibility(false)
            target.toolbar?.setRightTextVisibility(true)
            target.toolbar?.setRightIconEnabled(false)
            target.tv_title_scroll.setText(title)
            target.toolbarController?.setTitle(title)
            target.tab_pager.setNoScrollable(true)
            // the event carries no extra params
            val pairs = arrayOf<Pair<String, Any?>>()
            val event = EventLogger2.create("history_delete_click")
            for ((key, value) in pairs) {
                if (value != null) {
                    event.params.values.put(key, value)
                }
            }
            event.track(target)
        }

        fun onBackFromDeleteMode(target: PendingActivity) {
            target.exitDeleteMode()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews2()
    }

    override fun getLayoutId(): Int? {
        return R.layout.flutter_pending_activity
    }

    override fun loadData() {
        // Shows the disabled delete icon with a click that does nothing. refreshData differs by
        // showing the active icon wired to onDeleteClick.
        toolbar?.setRightIcon(resources.getDrawable(R.drawable.ui_standard_common_delete_disable))
        toolbar?.setRightIconVisibility(true)
        toolbar?.setRightTextVisibility(false)
        updateTitle(false)
        toolbar?.setRightIconClick {}
    }

    override fun refreshData() {
        toolbar?.setRightIcon(resources.getDrawable(R.drawable.ui_standard_common_delete))
        toolbar?.setRightIconVisibility(true)
        toolbar?.setRightTextVisibility(false)
        updateTitle(false)
        toolbar?.setRightIconClick {
            onDeleteClick(this)
        }
    }

    // Resets the screen to normal mode on the current page: the title goes back to pending,
    // loading is hidden, delete mode is turned off and paging is unlocked. It runs at setup and
    // after every page change.
    override fun initViews() {
        title = getString(R.string.flutter_title_pending)
        tv_title_scroll.setText(title)
        toolbarController?.setTitle(title)
        setLoaded(false)
        toolbar?.setRightIconEnabled(true)
        rl_history_continer?.let { ViewUtils.hideLoading(it) }
        pageItems?.get(currentTabIndex)?.second?.setDeleteMode(false, rl_history_continer as RelativeLayout)
        tab_pager.setNoScrollable(false)
    }

    fun exitDeleteMode() {
        if (toolbarController == null) return
        val items = pageItems ?: return
        items.get(currentTabIndex)?.second?.setDeleteMode(false, rl_history_continer as RelativeLayout)
        setLoaded(false)
        val title = getString(R.string.flutter_title_pending)

        toolbar?.setRightIconVisibility(true)
        toolbar?.setRightTextVisibility(false)
        toolbar?.setRightIconEnabled(true)
        tv_title_scroll.setText(title)
        toolbarController?.setTitle(title)
        tab_pager.setNoScrollable(false)
    }

    fun initViews2() {
        toolbar?.setLeftIconClick {
            if (isLoaded()) {
                onBackFromDeleteMode(this)
            } else {
                finish()
            }
        }
        // The flag defaults to 2 when the extra is missing, and a null intent gives null, which
        // matches neither 2 nor 4. For example, launch(context, 4) passes true only to the
        // grouping fragment and starts on index 1.
        val flag = intent?.getIntExtra("tab_index", 2)

        val activeTab = getString(R.string.flutter_processing)
        val activeFragment = HistoryTabFragment.newInstance(2, flag == 2)
        val groupingTab = getString(R.string.flutter_grouping)
        val groupingFragment = HistoryTabFragment.newInstance(4, flag == 4)

        pageItems = ViewUtils.mutableListOf(
                activeTab to activeFragment,
                groupingTab to groupingFragment
        )
        pageItems?.let {
            tab_pager.bindFragments(supportFragmentManager, it)
        }
        // Any flag other than 2, including unknown values and null, selects the grouping tab.
        currentTabIndex = if (flag == 2) 0 else 1
        tab_pager.setCurrentItem(currentTabIndex)
        tab_pager.addPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The visible page is recorded first so that reload and initViews act on it.
                // initViews also clears the loaded flag, which ends delete mode.
                currentTabIndex = position
                if (pageItems != null) {
                    pageItems?.get(position)?.second?.reload()
                    initViews()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        title = getString(R.string.flutter_title_pending)
        tv_title_scroll.setText(title)

        // The helper is created only after the title is set, so it starts with that title. The
        // null checks on toolbarController in the delete-mode methods depend on this assignment.
        toolbarController = ScrollTitleHelper(toolbar, title)
        toolbarController?.let {
            appbar_layout.addOnOffsetChangedListener(it)
        }

        toolbar?.setRightIcon(resources.getDrawable(R.drawable.ui_standard_common_delete))
        toolbar?.setRightIconVisibility(false)
        toolbar?.setRightTextVisibility(false)
        // The right text is the Done action of delete mode and stays hidden until onDeleteClick
        // shows it.
        toolbar?.rightText?.text = getString(R.string.flutter_done)
        toolbar?.rightText?.setTextColor(resources.getColor(R.color.red_01_FF2D2D))
        toolbar?.setRightIconClick { onDeleteClick(this) }
        // This runs after toolbarController exists, so the reset title also reaches the helper.
        initViews()
        toolbar?.setRightTextClick {
            exitDeleteMode()
        }
    }

    // true gives the delete title and false the pending title, and both title views are updated
    // together.
    fun updateTitle(extDeleteMode: Boolean) {
        title = if (extDeleteMode) {
            getString(R.string.flutter_qa_history_del)
        } else {
            getString(R.string.flutter_title_pending)
        }
        tv_title_scroll.setText(title)
        toolbarController?.setTitle(title)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the current page's fragment each time the screen returns to the foreground.
        pageItems?.get(currentTabIndex)?.second?.reload()
    }

    override fun getPageInfo(): PageInfo {
        // Replaces curPageInfo with a new page info on every call.
        curPageInfo = PageInfo.create("pending_list_page")
        return curPageInfo
    }

    override fun onBackPressed() {
        // Back first leaves delete mode and closes the screen only when delete mode is not active.
        if (isLoaded()) {
            onBackFromDeleteMode(this)
        } else {
            super.onBackPressed()
        }
    }
}
