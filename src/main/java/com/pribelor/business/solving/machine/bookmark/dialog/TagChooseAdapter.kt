package com.pribelor.business.solving.machine.bookmark.dialog

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.base.param
import com.pribelor.business.solving.machine.bookmark.TagChooseFragment
import com.pribelor.business.solving.machine.bookmark.TagCreateFragment

/** The choose dialog's pages: 0 the tag list to mark the question with, 1 the create page. */
class TagChooseAdapter(fragment: Fragment, private val questionId: Long) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) TagChooseFragment().apply { param(TagChooseFragment.Param(questionId)) } else TagCreateFragment()
}
