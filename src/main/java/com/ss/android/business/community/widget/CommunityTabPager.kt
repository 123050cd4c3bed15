/*
 * A vertical layout that shows titled fragments in a pager under a tab strip, with a left icon and
 * a points area. bindFragments gives the pager an adapter and links the tab strip to it, and that
 * creates the tab views. getTabTextView finds a tab's title by walking the tab strip's inner
 * views. Its callers, the padding step and setTabTextStyle, only find titles once bindFragments
 * has run.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.ext.onClick
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.adapter.TabFragmentAdapter
import com.ss.android.common.utility.context.BaseApplication
import com.renvenia.android.h.intelligence.R as UiStandardR
import com.ss.android.ui_standard.imageview.PressImageView
import com.ss.android.ui_standard.tabpager.NoScrollViewPager
import com.ss.android.ui_standard.textview.CommonTextView

class CommunityTabPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    LinearLayout(context, attrs, defStyleAttr) {

    // region 界面变量
    private val tabLayout: TabLayout
    val viewPager: NoScrollViewPager
    // endregion

    private val coinsContainer: LinearLayout
    private val pointsText: CommonTextView

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true puts the layout under this view, so the lookups below
        // find its children.
        LayoutInflater.from(context).inflate(R.layout.community_tab_pager_layout, this, true)
        tabLayout = findViewById(R.id.tab_layout)
        viewPager = findViewById(R.id.viewpager)
        coinsContainer = findViewById(R.id.coins_container)
        pointsText = findViewById(R.id.points_text)
        (findViewById(R.id.viewpager) as NoScrollViewPager).offscreenPageLimit = 10
    }

    fun bindFragments(fm: FragmentManager, data: List<Pair<String, Fragment>>) {
        // Old tabs are cleared first. setupWithViewPager then builds one tab per adapter page, and
        // passing true keeps the tabs in step when the adapter changes.
        tabLayout.removeAllTabs()
        viewPager.adapter = TabFragmentAdapter(fm, data)
        tabLayout.setupWithViewPager(findViewById<ViewPager>(R.id.viewpager), true)

        // This runs after setup so the tab views exist. A tab whose title view is not found is
        // skipped.
        data.forEachIndexed { index, _ ->
            val tabView = getTabTextView(index)
            tabView?.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * 获取指定位置 tab 中的标题 TextView
     */
    fun getTabTextView(index: Int): TextView? {
        // Child 0 of the TabLayout is the strip that holds one TabView per tab. Any other shape
        // gives null, as does an index out of range: with 3 tabs, index 3 returns null.
        if (tabLayout.childCount <= 0) return null
        val tabSlideContent = tabLayout.getChildAt(0)
        if (tabSlideContent !is LinearLayout) return null
        if (tabSlideContent.childCount <= index || index < 0) return null
        val targetTab = tabSlideContent.getChildAt(index)
        if (targetTab !is TabLayout.TabView) return null

        // The first TextView child is taken as the title, and a tab without one returns null.
        for (i in 0 until targetTab.childCount) {
            val tabChild = targetTab.getChildAt(i)
            if (tabChild is TextView) return tabChild
        }
        return null
    }

    /**
     * Only the tab at select gets the selected style. A select outside 0 until tabCount gives
     * every tab the normal style.
     */
    fun setTabTextStyle(select: Int) {
        for (index in 0 until tabCount) {
            if (index == select) {
                getTabTextView(index)?.setTextAppearance(context, UiStandardR.style.ui_standard_tab_text_select)
            } else {
                getTabTextView(index)?.setTextAppearance(context, UiStandardR.style.ui_standard_tab_text)
            }
        }
    }

    /**
     * Returns null when the adapter is unset or is not a TabFragmentAdapter.
     */
    fun getCurrentItem(): Fragment? {
        return (viewPager.adapter as? TabFragmentAdapter)?.getItem(findViewById<ViewPager>(R.id.viewpager).currentItem)
    }

    val tabCount: Int
        get() = tabLayout.tabCount

    fun setCurrentItem(index: Int) {
        viewPager.currentItem = index
    }

    fun setNoScrollable(noScroll: Boolean) {
        viewPager.setNoScroll(noScroll)
    }

    /**
     * 将标签居中，并可设置左侧按钮和顶部边距
     */
    fun centerTabs(
        hideLeftIcon: Boolean,
        topMargin: Int = (BaseApplication.instance.resources.displayMetrics.density * 44 + 0.5f).toInt(),
        action: (() -> Unit)? = null
    ) {
        (tabLayout.layoutParams as? RelativeLayout.LayoutParams)?.addRule(
            RelativeLayout.CENTER_HORIZONTAL
        )

        // The click action is attached only when hideLeftIcon is true, so with false the action is
        // ignored.
        if (hideLeftIcon) {
            findViewById<PressImageView>(R.id.iv_left).hide()
            if (action != null) {
                findViewById<PressImageView>(R.id.iv_left).onClick { action() }
            }
        }
        // The default is 44 dp in pixels, rounded: density 3 gives 132.5, which becomes 132. Zero
        // or less keeps the current margin.
        if (topMargin > 0) {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin
        }
    }

    /**
     * 设置积分文案及点击事件
     */
    fun setPointsAction(text: String, onClick: () -> Unit) {
        pointsText.text = text
        // Each call replaces the container's previous click listener.
        coinsContainer.setOnClickListener(ActionClickListener(onClick))
    }

    /**
     * Wraps a lambda as a click listener and ignores the clicked view.
     */
    class ActionClickListener(private val action: () -> Unit) : View.OnClickListener {
        override fun onClick(v: View?) {
            action.invoke()
        }
    }

    /**
     * Listeners are added, not replaced, so repeated calls stack them.
     */
    fun addPageChangeListener(pageChangeListener: ViewPager.OnPageChangeListener) {
        viewPager.addOnPageChangeListener(pageChangeListener)
    }
}
