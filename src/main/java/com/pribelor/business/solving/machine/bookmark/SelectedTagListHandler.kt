/*
 * On the first tag list that arrives while isReady is set, selects the tag whose id matches
 * questionTagId from the fragment arguments. If no tag matches, it tells the view model that no
 * single tag is selected.
 */
package com.pribelor.business.solving.machine.bookmark

import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTag
import com.ss.android.common.utility.extension.argumentKey

internal suspend fun TagManageFragment.onTagList(list: List<BookMarkTag>) {
    if (isReady) {
        // Clearing the flag makes later list updates skip this one-time preselection.
        isReady = false
        // Without arguments, a Param is built from its constructor defaults
        val param = arguments?.getParcelable<TagManageFragment.Param>(TagManageFragment.Param::class.argumentKey())
            ?: TagManageFragment.Param::class.constructors.first().callBy(emptyMap())
        val tagId = param.questionTagId
        val position = list.indexOfFirst { it.id == tagId }
        // indexOfFirst gives -1 when no id matches, and always on an empty list.
        if (position != -1) {
            tagViewModel.selectSingleTag(position)
        } else {
            tagViewModel.noSingleSelected(list)
        }
    }
}
