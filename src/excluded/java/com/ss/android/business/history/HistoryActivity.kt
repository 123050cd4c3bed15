/*
 * Shows the question history as a two-tab pager, where index 0 is new answers and index 1 is
 * completed, and switches the toolbar between a normal mode and a batch-delete mode. The flag set
 * through setLoaded records which mode is active: enterDeleteMode sets it to true, exitDeleteMode
 * clears it, and onBackPressed reads it. onCreate must build tabs and scrollTitleHelper first,
 * because both mode switches return early while either is null. Detail pages open with request
 * code 1000; an OK result carrying a positive questionID makes the view model request that
 * question's submission.
 */
package com.ss.android.business.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.infra.track.event.PageInfo
import app.infra.track.event.TrackEvent
import app.main.ui.history.list.BackClickListener
import app.main.ui.history.list.HistoryTabFragment
import app.main.ui.history.list.QuestionHistoryViewModel
import app.main.ui.history.list.RightIconClickListener
import app.main.ui.history.list.RightTextClickListener
import app.main.ui.history.list.TabPageChangeListener
import app.main.ui.history.res.R
import app.main.ui.util.toPairList
import app.main.ui.util.visible
import app.main.ui.widget.title.ScrollTitleHelper
import com.google.android.material.appbar.AppBarLayout
import com.welsato.common.track.ITrackHandler
import com.ss.android.ui_standard.tabpager.TabPager
import com.ss.android.ui_standard.toolbar.CommonToolBar

class HistoryActivity : BaseHistoryActivity() {
    companion object {
        /**
         * The tab_index extra is read back in onCreate, where 0 selects the first tab and 1 the
         * second.
         */
        fun start(context: Context, tabIndex: Int = 0) {
            val intent = Intent(context, HistoryActivity::class.java)
            intent.putExtra("tab_index", tabIndex)
            context.startActivity(intent)
        }

        @JvmStatic
        fun enterDeleteMode(activity: HistoryActivity) {
            // Both fields are assigned only in onCreate, so a call made before then does nothing.
            if (activity.scrollTitleHelper == null || activity.tabs == null) {
                return
            }
            // Batch deletion is switched on for the fragment at index 1 only, whichever tab is
            // showing, and it is given the history container view.
            activity.tabs!![1].second.setBatchDeleteModel(true,
                activity.findViewById(R.id.rl_history_continer))
            activity.setLoaded(true)
            val str = activity.getString(R.string.flutter_qa_history_del)
            // In delete mode the toolbar shows only the right text, which onCreate set to the red
            // "done" label; the delete icon and back icon are hidden.
            activity.findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightIcon(false)
            activity.findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightText(true)
            activity.findViewById<CommonToolBar>(R.id.toolbar)?.setHasLeftIcon(false)
            activity.findViewById<TextView>(R.id.tv_title_scroll).text = str
            activity.scrollTitleHelper?.refreshTitleText(str)
            // Paging is locked so the tab cannot change while items are being selected.
            activity.findViewById<TabPager>(R.id.tab_pager).setNoScrollable(true)

            val event = TrackEvent.create("history_delete_click")
            event.send(activity as ITrackHandler)
        }

        @JvmStatic
        fun cancelDeleteMode(activity: HistoryActivity) {
            activity.exitDeleteMode()
        }
    }

    private val viewModel by viewModels<QuestionHistoryViewModel>()

    private var scrollTitleHelper: ScrollTitleHelper? = null

    /**
     * This is null until onCreate runs; index 1 is the tab whose fragment gets batch-delete mode.
     */
    private var tabs: List<Pair<String, HistoryTabFragment>>? = null

    override fun getLayoutId() = R.layout.flutter_history_activity

    override fun getPageInfo(): PageInfo {
        // The page info is stored in the inherited curPageInfo field before it is returned.
        curPageInfo = PageInfo.create("question_history_main_page")
        return curPageInfo
    }

    /**
     * This resets to normal mode like setupNormalMode, and also turns off batch deletion on tab 1
     * when tabs exist; it leaves the right icon and right text as they are.
     */
    override fun initViews() {
        val str = getString(R.string.flutter_qa_history)
        findViewById<TextView>(R.id.tv_title_scroll).text = str
        scrollTitleHelper?.refreshTitleText(str)
        setLoaded(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasLeftIcon(true)
        findViewById<View>(R.id.rl_history_continer)?.visible()
        tabs?.let {
            it[1].second.setBatchDeleteModel(false,
                findViewById(R.id.rl_history_continer))
        }
        findViewById<TabPager>(R.id.tab_pager).setNoScrollable(false)
    }

    fun setupNormalMode() {
        val str = getString(R.string.flutter_qa_history)
        findViewById<TextView>(R.id.tv_title_scroll).text = str
        scrollTitleHelper?.refreshTitleText(str)
        setLoaded(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightIcon(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightText(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasLeftIcon(true)
        findViewById<View>(R.id.rl_history_continer)?.visible()
        findViewById<TabPager>(R.id.tab_pager).setNoScrollable(false)
    }

    /**
     * Shows the disabled delete drawable with an empty click handler, so tapping the icon does
     * nothing.
     */
    override fun loadData() {
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightBtnDrawable(
            resources.getDrawable(R.drawable.ui_standard_common_delete_disable))
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightIcon(true)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightText(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIconClick {}
    }

    /**
     * Shows the enabled delete drawable and makes a tap on it enter delete mode.
     */
    override fun refreshData() {
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightBtnDrawable(
            resources.getDrawable(R.drawable.ui_standard_common_delete))
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightIcon(true)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightText(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIconClick {
            enterDeleteMode(this)
        }
    }

    /**
     * Reverses enterDeleteMode step by step, but restores the right delete icon instead of hiding
     * it.
     */
    fun exitDeleteMode() {
        if (scrollTitleHelper == null || tabs == null) {
            return
        }
        tabs!![1].second.setBatchDeleteModel(false,
            findViewById(R.id.rl_history_continer))
        setLoaded(false)
        val str = getString(R.string.flutter_qa_history)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightIcon(true)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightText(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasLeftIcon(true)
        findViewById<TextView>(R.id.tv_title_scroll).text = str
        scrollTitleHelper?.refreshTitleText(str)
        findViewById<TabPager>(R.id.tab_pager).setNoScrollable(false)
    }

    override fun onBackPressed() {
        // A true flag means delete mode is active, so back leaves that mode instead of the screen.
        if (isLoaded) {
            exitDeleteMode()
        } else {
            AppExitHelper.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<CommonToolBar>(R.id.toolbar)?.setLeftIconClick(BackClickListener(this))

        // A missing intent or extra falls back to tab 0.
        val position = intent?.getIntExtra("tab_index", 0) ?: 0

        // The second argument is true only for the fragment whose index matches the requested tab.
        val questionListFragment1 = HistoryTabFragment.newInstance(0, position == 0)
        val questionListFragment2 = HistoryTabFragment.newInstance(1, position == 1)

        tabs = arrayOf(getString(R.string.flutter_new_answers)
            to questionListFragment1,
            getString(R.string.flutter_completed)
                to questionListFragment2).toPairList()

        // The !! cannot fail here because tabs was assigned just above.
        findViewById<TabPager>(R.id.tab_pager).setup(supportFragmentManager, tabs!!)
        findViewById<TabPager>(R.id.tab_pager).setCurrentItem(position)
        findViewById<TabPager>(R.id.tab_pager).setOnPageChangeListener(
            TabPageChangeListener(this))

        val scrollTitleStr = getString(R.string.flutter_qa_history)
        findViewById<TextView>(R.id.tv_title_scroll).text = scrollTitleStr

        scrollTitleHelper = ScrollTitleHelper(
            findViewById(R.id.toolbar),
            scrollTitleStr,
            alwaysShowTitle = false
        )
        scrollTitleHelper?.let {
            findViewById<AppBarLayout>(R.id.appbar_layout).a(it)
        }

        // The delete drawable and the red "done" text are prepared once, so later mode changes
        // only toggle their visibility.
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightBtnDrawable(
            resources.getDrawable(R.drawable.ui_standard_common_delete))
        findViewById<CommonToolBar>(R.id.toolbar)?.rightText?.setTextColor(
            resources.getColor(R.color.red_01_FF2D2D))
        findViewById<CommonToolBar>(R.id.toolbar)?.rightText?.text =
            getString(R.string.flutter_done)
        if (position == 1) {
            initViews()
        } else {
            setupNormalMode()
        }
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightIcon(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setHasRightText(false)
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightIconClick(
            RightIconClickListener(this))
        findViewById<CommonToolBar>(R.id.toolbar)?.setRightTextClick(
            RightTextClickListener(this))
    }

    /**
     * Returns null before onCreate has run.
     */
    fun getTabs() = tabs

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // 1000 is the request code used when opening the detail page
            if (requestCode == 1000) {
                val questionID = data?.getLongExtra("questionID", 0L) ?: 0L
                // A zero from missing data or a missing extra fails this check, so no request is
                // made.
                if (questionID > 0) {
                    viewModel.requestQuestionSubmission(questionID)
                }
            }
        }
    }

    /**
     * The result comes back to onActivityResult under the same request code, 1000.
     */
    fun openDetail(questionID: Long, isOpenGuidance: Boolean) {
        HistoryDetailActivity.start(this,
            questionID,
            1000,
            isOpenGuidance)
    }

}
