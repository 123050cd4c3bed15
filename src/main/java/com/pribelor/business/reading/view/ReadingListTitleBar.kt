/*
 * Builds the reading list's navigation bar. The centre title is set but starts fully transparent,
 * and the right-hand help icon opens the feedback page tagged with the current page name.
 */
package com.pribelor.business.reading.view

import android.content.Context
import android.util.AttributeSet
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.reading.ReadingHelper
import com.ss.android.common.utility.extension.getDrawable
import com.ss.android.common.utility.extension.getString
import com.ss.commonbusiness.context.BaseActivity

class ReadingListTitleBar(
    context: Context,
    attrs: AttributeSet?
) : GNavigation(context, attrs) {
    init {
        setCenterContent(getString(R.string.reading_homepage_summary_title))
        // Alpha 0 keeps the title laid out but invisible until its alpha is raised.
        centerContent?.alpha = 0f
        setRightIcon(getDrawable(null, R.drawable.ui_standard_help_tips)) {
            // When the context is not a BaseActivity or has no page info, an empty page name is
            // passed.
            ReadingHelper.openFeedbackPage(
                (context as? BaseActivity)?.currentPageInfo?.pageName
                    ?: "",
                context,
                "book_list_feedback",
                "book_list_feedback"
            )
        }
    }
}
