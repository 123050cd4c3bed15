/*
 * Shows a tag-choosing dialog for one question. The question id comes from the Param in the
 * fragment arguments and goes to TagChooseAdapter, and each markQuestionResult from the view model
 * fires tagUpdateCallback.
 */
package com.pribelor.business.solving.machine.bookmark.dialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import com.ss.android.common.utility.extension.FragmentParam
import kotlinx.parcelize.Parcelize

class TagChooseDialog : BaseTagScrollDialog() {
    @Parcelize
    class Param(
        val questionId: Long
        ) :
        FragmentParam<TagChooseDialog>

    /** Called when the question got its tag. */
    var tagUpdateCallback: (() -> Unit)? = null

    override fun invalidate() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda reads tagUpdateCallback when the result arrives, not when it is registered,
        // so the callback may be assigned after onCreate.
        tagViewModel.onAsync(BookMarkTagState::markQuestionResult) { tagUpdateCallback?.invoke() }
    }


    override fun createAdapter(fragment: Fragment): FragmentStateAdapter {
        // Param is looked up in the arguments using its class name as the key.
        val param =
            arguments?.getParcelable<Param>(Param::class.java.name) ?: Param::class.constructors.first()
                .callBy(mapOf())
        return TagChooseAdapter(fragment, param.questionId)
    }
}
