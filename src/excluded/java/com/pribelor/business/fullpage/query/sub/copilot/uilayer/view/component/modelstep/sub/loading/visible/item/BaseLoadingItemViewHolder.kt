/*
 * Base for loading-step rows: it holds the row binding and lifecycle, resolves the two title
 * colors once per row, and gives every new row the primary title color before any bind runs.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.visible.item

import androidx.lifecycle.u_2
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getColor
import app.binding2.LoadingItemBinding

internal abstract class BaseLoadingItemViewHolder(
    val binding: LoadingItemBinding,
    val lifecycle: u_2
) : VisibleLoadingItemView() {

    val primaryTextColor = getColor(R.color.ui_standard_color_grey_text6)

    val secondaryTextColor = getColor(R.color.ui_standard_color_grey_text2)

    companion object {}

    init {
        // This runs after both color properties are set, because Kotlin runs property initializers
        // and init blocks in declaration order.
        binding.titleText.setTextColor(primaryTextColor)
    }

}
