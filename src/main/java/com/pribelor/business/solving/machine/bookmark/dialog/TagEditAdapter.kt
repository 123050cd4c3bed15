package com.pribelor.business.solving.machine.bookmark.dialog

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.base.param
import com.pribelor.business.solving.machine.bookmark.TagCreateFragment
import com.pribelor.business.solving.machine.bookmark.TagManageFragment

/** The edit dialog's pages: 0 the tag list with manage mode, 1 the create page. */
class TagEditAdapter(
    fragment: Fragment,
    private val questionId: Long,
    private val questionTagId: Long
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) {
            TagManageFragment().apply { param(TagManageFragment.Param(questionId, questionTagId)) }
        } else {
            TagCreateFragment()
        }
}
