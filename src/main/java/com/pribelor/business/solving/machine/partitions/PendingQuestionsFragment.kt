/*
 * Fragment that gives BaseSolvingFragment the standard empty-load layout through fragmentLayoutId
 * and adds no behavior of its own.
 */
package com.pribelor.business.solving.machine.partitions

import androidx.annotation.Keep
import com.pribelor.business.solving.machine.BaseSolvingFragment
import com.renvenia.android.h.intelligence.R

@Keep
class PendingQuestionsFragment : BaseSolvingFragment() {

    override fun fragmentLayoutId(): Int {
        return R.layout.ui_standard_load_empty
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
