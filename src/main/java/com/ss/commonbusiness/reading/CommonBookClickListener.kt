/*
 * On a tap of a history book cover, this logs the click, vibrates when allowed, and opens that
 * book's detail page tagged with the "history" source.
 */
package com.ss.commonbusiness.reading

import android.view.View
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.commonbusiness.context.BaseActivity
import com.pribelor.business.reading.ReadingHelper

class CommonBookClickListener(private val holder: CommonBookViewHolder, private val item: CommonBookViewItem) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The safe cast passes null when the view's context does not resolve to a BaseActivity.
        CommonEventTracker.logClickButton(
            ViewContextUtils.findActivity(holder.rootView) as? BaseActivity,
            buttonType = "history_book",
            page = "reading_entrance_history"
        )
        VibratorUtils.vibrateIfPermitted()
        // The bookId comes from the item captured when the listener was created during bind.
        ReadingHelper.openBookDetail(holder.context, item.book.bookId, "history")
    }
}
