package com.ss.android.ui_standard.tabpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

/**
 * Titled tabs over a pager of fragments, one page per (title, fragment) pair; paging (swipes and
 * tab taps) can be locked while a page is being edited.
 */
class TabPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tabLayout = TabLayout(context)
    private val pager = LockablePager(context).apply { id = View.generateViewId() }

    init {
        orientation = VERTICAL
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    fun <F : Fragment> setup(fragmentManager: FragmentManager, tabs: List<Pair<String, F>>) {
        pager.adapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = tabs.size
            override fun getItem(position: Int): Fragment = tabs[position].second
            override fun getPageTitle(position: Int): CharSequence = tabs[position].first
        }
        tabLayout.setupWithViewPager(pager)
    }

    fun <F : Fragment> setData(fragmentManager: FragmentManager, tabs: List<Pair<String, F>>) = setup(fragmentManager, tabs)

    fun setCurrentItem(position: Int) {
        pager.currentItem = position
    }

    fun selectTab(position: Int) = setCurrentItem(position)

    fun addTabSwitchListener(listener: ViewPager.OnPageChangeListener) = pager.addOnPageChangeListener(listener)

    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener) = pager.addOnPageChangeListener(listener)

    fun setNoScrollable(locked: Boolean) {
        pager.locked = locked
        for (i in 0 until tabLayout.tabCount) {
            tabLayout.getTabAt(i)?.view?.isClickable = !locked
        }
    }

    private class LockablePager(context: Context) : ViewPager(context) {
        var locked = false

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !locked && super.onInterceptTouchEvent(ev)

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent): Boolean = !locked && super.onTouchEvent(ev)
    }
}
