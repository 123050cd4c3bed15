/*
 * Hosts the pending history screen. It has two tabs, processing (type 3) and grouping (type 5),
 * each a HistoryFragment inside a TabPager, and it switches the toolbar between a normal mode and
 * a delete mode. initView, called from onCreate, builds the tabs, picks the starting page from the
 * "tab_index" extra and wires the toolbar clicks and the page listener. currentIndex is the shared
 * state: the page listener updates it, and entering delete mode, leaving it, resetting and
 * resuming all act on the fragment at that index.
 */
package com.pribelor.business.solving.history.pending

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.pribelor.business.solving.history.BaseHistoryActivity
import com.pribelor.business.solving.history.HistoryFragment
import com.google.android.material.appbar.AppBarLayout
import com.welsato.common.track.EventLogger
import com.welsato.common.track.PageInfo
import com.ss.android.ui_standard.tabpager.TabPager
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.renvenia.android.h.intelligence.R
import base.track.event.builder.EventBuilder
import base.ui.common.utils.view.ext.ViewUtils
import base.ui.common.widget.toolbar.ScrollTitleHelper

class PendingActivity : BaseHistoryActivity() {
    /**
     * Label and fragment pairs in page order. The field is null until initView runs, so every
     * reader returns early or uses null-safe calls.
     */
    private var tabs: List<Pair<String, HistoryFragment>>? = null
    /**
     * Position of the visible page: 0 for processing, 1 for grouping. It is used as the index into
     * tabs.
     */
    private var currentIndex = 0
    /**
     * Created in initView. onDeleteClick and exitDeleteMode return early while it is null, so they
     * do nothing before setup.
     */
    private var titleHelper :ScrollTitleHelper?= null
    // 页面上展示出的标题
    private var title = ""

    /**
     * Enters delete mode. The current fragment gets edit mode with the rl_history_continer
     * container, the left icon is hidden, the right text is shown, and the title switches to the
     * delete string.
     */
    private fun onDeleteClick() {
        if (titleHelper == null) return
        val tabs = tabs ?: return
        tabs[currentIndex]?.second?.setEditMode(true,findViewById<View>(R.id.rl_history_continer) as RelativeLayout)
        setInDeleteMode(true)
        val title = getString(R.string.flutter_qa_history_del)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasDivider(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightText(true)
        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftImgIconVisible(false)
        findViewById<TextView>(R.id.tv_title_scroll).text = title
        titleHelper?.updateTitle(title)
        // Swiping is locked so the edit stays on one page. exitDeleteMode and resetToDefault
        // unlock it.
        findViewById<TabPager>(R.id.tab_pager).setNoScrollable(true)
        EventLogger.onEvent(
            this,
            EventBuilder.newEvent("history_delete_click")
        )
    }

    private fun onCancelClick() {
        exitDeleteMode()
    }

    /**
     * Undoes each toolbar, title and paging change made by onDeleteClick. It is reached from the
     * right text, from the left icon while in delete mode, and from back.
     */
    private fun exitDeleteMode() {
        if (titleHelper == null) return
        if (tabs == null) return
        tabs?.get(currentIndex)?.second?.setEditMode(false,findViewById<View>(R.id.rl_history_continer) as RelativeLayout)
        setInDeleteMode(false)
        val title = getString(R.string.flutter_title_pending)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasDivider(true)
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightText(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftImgIconVisible(true)
        findViewById<TextView>(R.id.tv_title_scroll).text = title
        titleHelper?.updateTitle(title)
        findViewById<TabPager>(R.id.tab_pager).setNoScrollable(false)

    }

    private fun initView() {
        // 3 对应 processing 标签，5 对应 grouping 标签
        val tabIndex = intent?.getIntExtra(
            "tab_index",
            3
        )

        // While in delete mode, the left icon acts as cancel; otherwise it closes the screen.
        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftIconClick {
            if (isInDeleteMode()) {
                onCancelClick()
            } else {
                finish()
            }
        }

        tabs = listOf(
            Pair(
                getString(R.string.flutter_processing),
                HistoryFragment.newInstance(
                    3,
                    tabIndex == 3))
            ,
            Pair(
                getString(R.string.flutter_grouping),
                HistoryFragment.newInstance(
                    5,
                    tabIndex == 5
                )
            )
        )

        tabs?.let { findViewById<TabPager>(R.id.tab_pager).setData(supportFragmentManager, it) }

        // Any tabIndex other than 3 maps to page 1.
        currentIndex = when (tabIndex) {
            3 -> 0
            else -> 1
        }

        findViewById<TabPager>(R.id.tab_pager).setCurrentItem(currentIndex)
        findViewById<TabPager>(R.id.tab_pager).setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // On a page switch, the index is stored first, so resetToDefault then turns off edit
            // mode on the newly shown fragment after it is refreshed.
            override fun onPageSelected(position: Int) {
                setCurrentIndex(position)
                if (tabs != null) {
                    tabs?.get(position)?.second?.triggerRefresh()
                    resetToDefault()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        title = getString(R.string.flutter_title_pending)
        findViewById<TextView>(R.id.tv_title_scroll).text = title
        // The helper is registered as an AppBarLayout offset listener. Its title is kept in step
        // through updateTitle calls.
        titleHelper = ScrollTitleHelper(
            findViewById<CommonToolBar>(R.id.toolbar),
            title,
            0,
            false)
        titleHelper?.let {
            findViewById<AppBarLayout>(R.id.appbar_layout).addOnOffsetChangedListener(
                it)
        }

        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftImgIcon(
            resources.getDrawable(
                R.drawable.ui_standard_common_delete)
        )
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasDivider(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightText(false)
        // The right text gets the flutter_done string and a red color, but setRightText(false)
        // hides it until delete mode. Clicking it cancels delete mode.
        findViewById<CommonToolBar>(R.id.toolbar)?.rightText?.text = getString(R.string.flutter_done)
        findViewById<CommonToolBar>(R.id.toolbar)?.rightText?.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.red_01_FF2D2D
            )
        )
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIconClick { onDeleteClick() }
        // Runs only after tabs and titleHelper exist, so it can update both.
        resetToDefault()
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightTextClick { onCancelClick() }


    }
    public fun getTabs(): List<Pair<String, HistoryFragment>>?{
        return tabs
    }

    public fun setCurrentIndex(index:Int){
        currentIndex = index
    }

    /**
     * Rebuilds curPageInfo on each call and returns it.
     */
    override fun getPageInfo(): PageInfo {
        curPageInfo = PageInfo.create("pending_list_page")
        return curPageInfo
    }

    /**
     * Back first leaves delete mode; only a press outside delete mode closes the screen.
     */
    override fun onBackPressed() {
        if(isInDeleteMode()){
            exitDeleteMode()
        }else{
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    override fun onResume() {
        super.onResume()
        // The visible fragment is refreshed on every resume, including the first one after
        // onCreate.
        tabs?.get(currentIndex)?.second?.triggerRefresh()
    }

    override fun getLayoutId() = R.layout.flutter_pending_activity


    /**
     * Shows the disabled icon and replaces the right icon click with a no-op, so delete mode
     * cannot be entered. The title is set back to the normal one.
     */
    override fun disableDeleteIcon() {
        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftImgIcon(
            resources.getDrawable(
                R.drawable.ui_standard_common_delete_disable))
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasDivider(true)
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIconClick {}
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightText(false)
        updateTitle(false)
    }

    /**
     * Restores the active icon and reconnects the right icon click to onDeleteClick.
     */
    override fun enableDeleteIcon() {
        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftImgIcon(
            resources.getDrawable(
                R.drawable.ui_standard_common_delete))
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasDivider(true)
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightText(false)
        updateTitle(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIconClick { onDeleteClick() }
    }

    /**
     * Unlike exitDeleteMode, this does not return early when titleHelper is null. It hides the
     * container before turning off the current fragment's edit mode, and it leaves the divider and
     * right text as they are.
     */
    override fun resetToDefault() {
        title = getString(R.string.flutter_title_pending)
        findViewById<TextView>(R.id.tv_title_scroll).text = title
        titleHelper?.updateTitle(title)

        setInDeleteMode(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftImgIconVisible(true)
        if(findViewById<View>(R.id.rl_history_continer) != null){
            ViewUtils.setGone(findViewById<View>(R.id.rl_history_continer))
        }
        tabs?.get(currentIndex)?.second?.setEditMode(false,findViewById<View>(R.id.rl_history_continer) as RelativeLayout)
        findViewById<TabPager>(R.id.tab_pager).setNoScrollable(false)

    }

    /**
     * Keeps the title field, the visible TextView and the helper equal. All callers in this class
     * pass false.
     */
    private fun updateTitle(inDeleteMode:Boolean){
        title = if(inDeleteMode) getString(R.string.flutter_qa_history_del) else  getString(R.string.flutter_title_pending)
        findViewById<TextView>(R.id.tv_title_scroll).text = title
        titleHelper?.updateTitle(title)
    }
}
