package com.pribelor.business.solving.machine.partitions

import androidx.annotation.Keep
import app.base.ui.page.fragment.BaseSolvingFragment
import app.solving.module.res.android.R

@Keep
class PendingQuestionsFragment : BaseSolvingFragment() {

    /**
     * Shows only the standard load/empty layout.
     */
    override fun fragmentLayoutId(): Int {
        return R.layout.ui_standard_load_empty
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
