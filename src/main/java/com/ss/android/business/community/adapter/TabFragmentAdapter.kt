package com.ss.android.business.community.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** The pages of a community tab pager: one fragment per (title, fragment) pair, in order. */
class TabFragmentAdapter(fm: FragmentManager, private val data: List<Pair<String, Fragment>>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): Fragment = data[position].second

    override fun getCount(): Int = data.size

    override fun getPageTitle(position: Int): CharSequence = data[position].first
}
