/*
 * Hosts the my-course page: it places MyCourseFragment in the fragment container, sets up the
 * scrolling toolbar title, wires refresh and load-more on the RefreshContainer, registers
 * CourseEmptyStatus as the empty state and starts the first course load through MyCourseViewModel.
 * Load state comes back through LoadStateObserver. finishRefreshing closes whichever gesture is
 * pending, according to isRefreshing, and then enables load-more only while the view model reports
 * more data. Views are looked up once and kept in a per-id cache, and onReload repeats the load
 * from onCreate.
 */
package com.ss.android.business.courses.mycourse

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.google.android.material.appbar.AppBarLayout
import com.welsato.common.track.PageInfo
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.commonbusiness.context.load.BaseLoadActivity
import app.core.base.business.course.CourseManager as CourseHelper
import com.renvenia.android.h.intelligence.R
import shared.app.main.modules.courses.mycourse.LoadMoreListener
import shared.app.main.modules.courses.mycourse.LoadStateObserver
import shared.app.main.modules.courses.mycourse.MyCourseViewModel
import shared.app.main.modules.courses.mycourse.RefreshListener
import lib.core.app.ui.feature.ticket.AppBarTitleOffsetListener as ScrollTitleOffsetListener
import com.welsato.loadretry.core.LoadStatusType
import java.util.HashMap

/**
 * 我的课程页面class
 */
class MyCourseActivity : BaseLoadActivity(){
    /**
     * Scoped to the activity; the fragment uses activityViewModels, so both get this same
     * instance.
     */
    val viewModel : MyCourseViewModel by viewModels()
    /**
     * Starts true, so the first finish is treated as a refresh: true closes a pull-to-refresh,
     * false closes a load-more.
     */
    var isRefreshing = true // if (refreshing) ture else loading more.
    /**
     * Set only from a non-empty from_page extra; while it stays null, getFromPageInfo falls back
     * to the base class value.
     */
    private var fromPageInfo: PageInfo? = null
    private val pageInfo = PageInfo.create("my_course_page")

    /**
     * Created on first lookup and keyed by view id, so repeated findCachedView calls skip
     * findViewById.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Kept so finishRefreshing can scroll the list back to the top after a refresh.
     */
    private var fragment: MyCourseFragment? = null
    private var appBarOffsetListener : ScrollTitleOffsetListener? = null

    override fun getFromPageInfo(): PageInfo? {
        return fromPageInfo ?: super.getFromPageInfo()
    }

    override fun getCurrentPageInfo(): PageInfo {
        return pageInfo
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.android.business.courses.mycourse.MyCourseActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // 获取来源页面
        intent?.getStringExtra("from_page")?.also {
            if (it.isNotEmpty()) {
                fromPageInfo = PageInfo.create(it)
            }
        }
        val fm = supportFragmentManager
        val frag = MyCourseFragment()
        val transaction = fm.beginTransaction()
        transaction.replace(R.id.fragment_course, frag)
        // commit() runs asynchronously, so the fragment's view may not exist yet when loading
        // starts below.
        transaction.commit()
        this.fragment = frag
        /**
         * 顶部滑动和吸顶逻辑
         */
        val title = getString(R.string.courses_my_course)
        (findCachedView(R.id.tv_title_scroll) as TextView).text = title
        val toolbar = findCachedView(R.id.toolbar) as CommonToolBar
        // Attached to the app bar's offset changes so scrolling updates the toolbar title.
        appBarOffsetListener = ScrollTitleOffsetListener(toolbar, title, showTitle = false)
        appBarOffsetListener?.let {
            (findCachedView(R.id.appbar_layout) as AppBarLayout).addOnOffsetChangedListener(it)
        }
        findCachedView(R.id.toolbar)?.also{
            val toolbar = it as CommonToolBar?
            toolbar?.also {
                it.showBottomLine(false)
                it.showRightIcon(false)
                it.setLeftIconClick {
                    finish()
                }
            }
        }
        // The observer receives both this activity and the fragment, and it is tied to the
        // activity's lifecycle.
        viewModel.getLoadState().observe(this, LoadStateObserver(this, frag))
        (findCachedView(R.id.refresher) as RefreshContainer).setOnLoadMoreListener(LoadMoreListener(this))
        (findCachedView(R.id.refresher) as RefreshContainer).setOnRefreshListener(RefreshListener(this))
        // 设置空态的布局
        presenter?.register(LoadStatusType.EMPTY, CourseEmptyStatus())
        // First page load; the view model receives the activity as its argument.
        viewModel.loadCourses(this)
        CourseHelper.getInstance()?.onPageCreated()
        ActivityAgent.onTrace("com.ss.android.business.courses.mycourse.MyCourseActivity", "onCreate", false)
    }

    /**
     * After either branch, load-more is switched on or off from viewModel.hasMore(), so a last
     * page turns it off even when that page came from a refresh.
     */
    fun finishRefreshing(sucess: Boolean) {
        if (isRefreshing) {
            (findCachedView(R.id.refresher) as RefreshContainer?)?.finishRefresh(sucess)
            if (sucess) {
                SystemClock.elapsedRealtime()
            }
            // A refresh replaces the list from the first page, so the view returns to the top; a
            // load-more keeps its position.
            fragment?.scrollToTop()
        } else {
            (findCachedView(R.id.refresher) as RefreshContainer?)?.finishLoadMore(sucess)
        }
        (findCachedView(R.id.refresher) as RefreshContainer?)?.setEnableLoadMore(viewModel.hasMore())
    }

    /**
     * Retry from the load-status view repeats the same load call used in onCreate.
     */
    override fun onReload() {
        viewModel.loadCourses(this)
    }

    override fun getLayoutResId(): Int? {
        return R.layout.courses_my_course_layout
    }

    /**
     * Load states are shown over the fragment container, not over the whole page.
     */
    override fun getLoadTargetView(): View {
        return findCachedView(R.id.fragment_course) as FrameLayout
    }

    /**
     * For example, the first call with R.id.refresher runs findViewById and stores the result;
     * later calls return the stored view. A null result is also stored, but it is looked up again
     * next time because the check is on the stored value.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = this.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * onResume and onStart place a start trace before super and an end trace after it.
     */
    override fun onResume() {
        ActivityAgent.onTrace("com.ss.android.business.courses.mycourse.MyCourseActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.android.business.courses.mycourse.MyCourseActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.ss.android.business.courses.mycourse.MyCourseActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.android.business.courses.mycourse.MyCourseActivity", "onStart", false)
    }

    /**
     * Only a start trace is recorded here before super.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.ss.android.business.courses.mycourse.MyCourseActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
