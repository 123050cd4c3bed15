package com.pribelor.business.solving.machine.bookmark.dialog

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.extension.paramKey
import kotlinx.parcelize.Parcelize

class TagChooseDialog : BaseTagScrollDialog() {
    @Parcelize
    class Param(
        val questionId: Long
        ) :
        FragmentParam<TagChooseDialog>

    override fun invalidate() {}


    override fun createAdapter(fragment: Fragment): FragmentStateAdapter {
        val param =
            arguments?.getParcelable<Param>(paramKey(Param::class)) ?: Param::class.constructors.first()
                .callBy(mapOf())
        return TagChooseAdapter(fragment, param.questionId)
    }
}
