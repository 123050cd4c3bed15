/*
 * Renders a horizontal bar of bottom tabs. It builds one child view per TabItem each time
 * updateTabs runs and tracks which index is selected. updateTabs sets selectedIndex before
 * setUpTabInternal runs, because each view it builds reads the selected tab's dark-background
 * flag. Taps reach selectTab through TabClickListener, which shares lastClickTime and lastTabIndex
 * with this class. selectTab restyles every child, calls onTabStateChanged to swap the background
 * and status-bar style when the dark flag differs, and reports to tabSelectListener. LiveData
 * observers registered while building views are stored in observerRemovals and removed at the
 * start of the next rebuild.
 */
package com.ss.android.business.main.tab

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.findActivity
import com.ss.android.common.utility.ui.StatusBarUtils
import com.ss.android.common.utility.ui.SystemBarUtils
import com.ss.android.common.utility.utils.findLifecycleOwner
import com.ss.android.service.flutter.MainTabItemTag
import com.ss.android.ui_standard.BounceWhenPressedClickListener
import com.ss.android.ui_standard.getAncestorHelper

/**
 * 底部Tab栏
 */
class BottomTabLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : LinearLayout(context, attributeSet, 0, 0) {

    companion object {
        // 双击间隔时间
        @JvmField
        val DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout()
    }

    // 最后一次点击时间
    var lastClickTime: Long?= null

    // 存储Tab的集合
    val tabs = mutableListOf<TabItem>()

    // 选中状态的下标
    var selectedIndex = -1
        /**
         * Changes only through updateTabs and selectTab. It is -1 until the first updateTabs, and
         * while it is -1 the listener setter reports nothing.
         */
        private set

    // 最后一次点击的Tab下标
    var lastTabIndex: Int?= null

    /**
     * Writes outside 0 until tabs.size are ignored, so with three tabs select = 3 or select = -1
     * leaves the selection alone. Valid writes go through selectTab, including its reselect
     * callback when that index is already selected.
     */
    var select: Int
        get() = selectedIndex
        set(index) {
            if(0 <= index && index < tabs.size) {
                selectTab(index)
            }
        }

    // 背景颜色动画
    private var tabAnimator: ValueAnimator?= null

    // 移除当前Tab View所注册观察者的操作
    private val observerRemovals = mutableListOf<() -> Unit>()

    // 选中的监听
    var tabSelectListener: MainTabListener? = null
        set(value) {
            // 设置监听时回调当前选中的下标
            if (selectedIndex >= 0) {
                // A newly set listener is told the current selection at once, with -1 as the
                // previous index, before it is stored.
                value?.onTabScrolled(selectedIndex, -1)
            }
            field = value
        }

    /**
     * 初始化方法
     */
    init {
        orientation = HORIZONTAL
        clipChildren = false
        clipToPadding = false
        // 31dp side padding is the default until updateTabs replaces it based on the tab count.
        val padding31 = UIUtils.dip2Px(BaseApplication.instance, 31f).toInt()
        setPadding(
            padding31,
            0,
            padding31,
            0
        )
        lastClickTime = 0L
    }

    /**
     * 创建Tab对应的View并添加
     */
    @SuppressLint("ClickableViewAccessibility", "InflateParams")
    private fun setUpTabInternal(tab: TabItem) {
        val index = tab.index
        val selected = index == selectedIndex
        // Reads tabs[selectedIndex], so selectedIndex must already be a valid position in tabs
        // when this runs; updateTabs sets it before building any view. Every view built in one
        // pass gets this same darkMode.
        val darkMode = tabs[selectedIndex].isBgColorDark()

        val tabView: MainTabView
        val realView: ViewGroup

        // 根据关键字创建View
        when(tab.tag) {
            MainTabItemTag.TAKE_PHOTO -> {
                val takePhotoView = MainTabItemView(context)
                tabView = takePhotoView
                realView = takePhotoView

                // The tag decides the expected subtype: a TAKE_PHOTO tab must be a DoubleTabItem
                // and every other tag a SingleTabItem, otherwise the cast throws.
                val takePhotoTab = tab as TabItem.DoubleTabItem
                takePhotoView.tabItem = takePhotoTab
                takePhotoView.findViewById<GTextView>(R.id.tv_title)?.text = takePhotoTab.title

                // Observers are registered only when a lifecycle owner is found from the view's
                // context; without one this tab gets no LiveData updates.
                val lifecycleOwner = realView.context.findLifecycleOwner()
                lifecycleOwner?.let {
                    val observer = Observer<Int> { innerIndex ->
                        takePhotoView.tabIndex = innerIndex
                        // Each inner index update marks this view selected, using the darkMode
                        // captured when the view was built rather than the current selection's
                        // flag.
                        takePhotoView.updateSelectedState(true, darkMode)
                    }
                    takePhotoTab.innerIndexLiveData.observe(lifecycleOwner, observer)
                    // The removal lambda lets updateTabs detach this observer before the views are
                    // rebuilt, so discarded views stop receiving updates.
                    observerRemovals.add { takePhotoTab.innerIndexLiveData.removeObserver(observer) }
                }
                takePhotoView.updateSelectedState(selected, darkMode)
            }
            MainTabItemTag.TEST_PREP -> {
                val testPrepView = FlutterTabWidgetLayer(context)
                tabView = testPrepView
                realView = testPrepView

                val testPrepTab = tab as TabItem.SingleTabItem
                testPrepView.tabItem = testPrepTab
                testPrepView.findViewById<GTextView>(R.id.tv_title)?.text = testPrepTab.title

                val lifecycleOwner = realView.context.findLifecycleOwner()
                lifecycleOwner?.let {
                    testPrepTab.redDotLiveData?.let { redDot ->
                        val observer = Observer<Int> { count ->
                            testPrepView.updateRedDot(count)
                        }
                        redDot.observe(lifecycleOwner, observer)
                        observerRemovals.add { redDot.removeObserver(observer) }
                    }
                }
                testPrepView.updateSelectedState(selected, darkMode)
            }
            MainTabItemTag.EXPLORE -> {
                val exploreView = ExploreTabView(context)
                tabView = exploreView
                realView = exploreView

                val exploreTab = tab as TabItem.SingleTabItem
                exploreView.tabItem = exploreTab
                exploreView.findViewById<GTextView>(R.id.tv_title)?.text = exploreTab.title
                exploreView.updateSelectedState(selected, darkMode)
            }
            else -> {
                val commonView = CommonTabView(context)
                tabView = commonView
                realView = commonView

                val commonTab = tab as TabItem.SingleTabItem
                commonView.tabItem = commonTab
                commonView.findViewById<GTextView>(R.id.tv_title)?.text = commonTab.title

                val lifecycleOwner = realView.context.findLifecycleOwner()
                lifecycleOwner?.let {
                    commonTab.redDotLiveData?.let { redDot ->
                        val observer = Observer<Int> { count ->
                            commonView.updateRedDot(count)
                        }
                        redDot.observe(lifecycleOwner, observer)
                        observerRemovals.add { redDot.removeObserver(observer) }
                    }
                }
                commonView.updateSelectedState(selected, darkMode)
            }
        }

        // 设置图标区域并绑定点击
        tabView.getIconView()!!.let {iconView ->
            val helper = iconView.getAncestorHelper(1)
            // Click handling goes on the icon view, not the whole tab, and getIconView must return
            // non-null here or the !! throws.
            helper.expandTouchArea(10f)

            // The bounce listener wraps TabClickListener as its delegate, so taps are handled
            // there with this layout and this tab.
            val mTabClickListener = TabClickListener(this, tab)
            iconView.setOnClickListener(
                BounceWhenPressedClickListener(
                    delegate = mTabClickListener,
                    target = iconView
                )
            )
        }

        val layoutParams = LayoutParams(
            0,
            LayoutParams.MATCH_PARENT,
        )
        // Zero width with weight 1 splits the width equally, so four tabs each get a quarter of
        // the space inside the padding.
        layoutParams.weight = 1f

        tab.setRoot(tabView)
        this.addView(realView, layoutParams)
    }

    fun onTabStateChanged(fromIndex: Int, toIndex: Int) {
        // Only a change of the dark-background flag between the two tabs restyles the bar; two
        // light tabs or two dark tabs return here with nothing changed.
        val changed = tabs[fromIndex].isBgColorDark() != tabs[toIndex].isBgColorDark()
        if (!changed) {
            return
        }

        // When called from selectTab, fromIndex is the newly selected tab, so this branch runs
        // when moving onto a dark tab.
        if (tabs[fromIndex].isBgColorDark()) {
            animateBackgroundColor(
                ContextCompat.getColor(BaseApplication.instance, R.color.ui_standard_color_FFFFFFFF),
                ContextCompat.getColor(BaseApplication.instance, R.color.ui_standard_color_1F2345)
            )
            // Status-bar changes need an Activity with a decor view; without one only the
            // background colour changes.
            val activity = context.findActivity()
            if (activity != null && null != activity.window.decorView) {
                SystemBarUtils.clearLightStatusBar(activity)
                StatusBarUtils.setMiuiDarkStatusBar(activity, false)
                StatusBarUtils.setMeizuDarkStatusBar(activity, false)
            }
        } else {
            animateBackgroundColor(
                ContextCompat.getColor(BaseApplication.instance, R.color.ui_standard_color_1F2345),
                ContextCompat.getColor(BaseApplication.instance, R.color.ui_standard_color_FFFFFFFF)
            )
            // Moving onto a light tab reverses the colour pair and switches the status bar to its
            // light style.
            StatusBarUtils.setLightStatusBar(context.findActivity())
        }
    }

    fun animateBackgroundColor(start: Int, end: Int) {
        // Cancelling the previous animator stops an earlier colour change from still applying
        // updates after this one starts.
        tabAnimator?.cancel()
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), start, end)
        // With zero duration the animator lands on the end colour at once, so the change shows as
        // a switch, not a fade.
        animator.duration = 0
        animator.addUpdateListener(ArgbUpdateListener(this))
        animator.start()

        tabAnimator = animator
    }

    // 设置Tab数据并重建Tab View
    fun updateTabs(selectedIndex: Int, newTabs: List<TabItem>) {
        // Old observers are removed first, while their removal lambdas still point at the previous
        // tabs' LiveData.
        observerRemovals.forEach { it() }
        observerRemovals.clear()
        tabs.clear()
        tabs.addAll(newTabs)
        // getChildAt in selectTab relies on the children being re-added in the same order as tabs.
        removeAllViews()
        // Must be a valid index into newTabs, because setUpTabInternal and onTabStateChanged index
        // tabs with it; an empty list or an out-of-range value throws.
        this.selectedIndex = selectedIndex
        tabs.forEach {
            setUpTabInternal(tab = it)
        }
        // Compares the selected tab with tab 0. If tab 2 is selected and dark while tab 0 is
        // light, the dark styling is applied; if both flags match, nothing changes.
        onTabStateChanged(this.selectedIndex, 0)

        // Three or more tabs fill the width with no side padding; one or two tabs get 31dp on each
        // side, the same value the init block uses.
        if (tabs.size > 2) {
            setPadding(0, 0, 0, 0)
        } else {
            val padding24 = UIUtils.dip2Px(BaseApplication.instance, 31f).toInt()
            setPadding(
                padding24,
                0,
                padding24,
                0
            )
        }
    }

    // 选中切换
    fun selectTab(index: Int) {
        val lastIndex = this.selectedIndex
        this.selectedIndex = index

        // Tapping the current tab only reports a reselect; the views, the background and the
        // scroll callback are left as they are.
        if (lastIndex == index) {
            tabSelectListener?.onTabReselected(index)
            return
        }

        // Children are matched to tabs by position, and each tab counts as selected when its own
        // index field equals selectedIndex.
        tabs.forEachIndexed { i, tabItem ->
            val childAt = getChildAt(i)
            val childView = childAt as? ViewGroup
            val tabView = childView as? MainTabView
            tabView?.updateSelectedState(
                tabItem.index == this.selectedIndex,
                tabs[selectedIndex].isBgColorDark())
        }

        // The new index goes first, which is the order onTabStateChanged uses to pick the colour
        // direction. Listeners then get the new index and the previous one.
        onTabStateChanged(this.selectedIndex, lastIndex)
        tabSelectListener?.onTabScrolled(index, lastIndex)
    }
}
