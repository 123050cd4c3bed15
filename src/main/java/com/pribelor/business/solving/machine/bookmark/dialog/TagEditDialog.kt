/*
 * Shows a tag-editing dialog for a question and one of its tags. Both ids come from the Param in
 * the fragment arguments and are passed to TagEditAdapter, while the view model's manageState flag
 * turns bottom-sheet dragging off for as long as it is true.
 */
package com.pribelor.business.solving.machine.bookmark.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import com.ss.android.common.utility.extension.FragmentParam
import kotlinx.parcelize.Parcelize

class TagEditDialog : BaseTagScrollDialog() {

    @Parcelize
    class Param(
        val questionId: Long,
        val questionTagId: Long
    ) : FragmentParam<TagEditDialog>

    override fun invalidate() {}


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sheet can't be dragged while tags are being managed
        tagViewModel.onEach(BookMarkTagState::manageState) {
            val enable = !it
            // The flag is written in two places: into the dialog param through copy, and onto
            // bottomSheetBehavior, which is skipped when that behavior is null.
            updateParam { p -> p.copy(draggable = enable) }
            bottomSheetBehavior?.isDraggable = enable
        }
    }

    override fun createAdapter(fragment: Fragment): FragmentStateAdapter {
        // Param is read from the arguments under its class-name key, once for each id.
        val questionId =
            (arguments?.getParcelable<Param>(Param::class.java.name)
                ?: Param::class.constructors.first().callBy(mapOf())).questionId
        val questionTagId =
            (arguments?.getParcelable<Param>(Param::class.java.name)
                ?: Param::class.constructors.first().callBy(mapOf())).questionTagId
        return TagEditAdapter(fragment, questionId, questionTagId)
    }
}
