/*
 * Base for loading-row holders that keeps the row binding and lifecycle, resolves both title
 * colors once at construction, and paints every title in the initial grey before any bind runs.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item

import androidx.lifecycle.u_2
import app.ui.binding2.LoadingItemBinding
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getColor

abstract class BaseLoadingItemViewHolder(
    protected val binding: LoadingItemBinding,
    protected val lifecycle: u_2,
) : VisibleLoadingItemView() {
    protected val initTextColor = getColor(R.color.ui_standard_color_grey_text6)
    protected val loadingTextColor = getColor(R.color.ui_standard_color_grey_text2)

    init {
        binding.loadingItemTitle.setTextColor(initTextColor)
    }
}
