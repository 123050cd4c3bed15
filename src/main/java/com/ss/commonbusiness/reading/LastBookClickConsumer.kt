/*
 * Handles a tap on the last-read book: it logs the click, vibrates when allowed, and opens the
 * book detail page with the "history" source.
 */
package com.ss.commonbusiness.reading

import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.commonbusiness.context.BaseActivity
import function.ValueConsumer
import com.pribelor.business.reading.ReadingHelper

/**
 * A single instance per holder serves both the start button and the root view click.
 */
class LastBookClickConsumer(private val holder: LastBookViewHolder) : ValueConsumer<LastBookViewItem> {

    override fun accept(value: LastBookViewItem) {
        CommonEventTracker.logClickButton(
            ViewContextUtils.findActivity(holder.rootView) as? BaseActivity,
            buttonType = "history_book",
            page = "reading_entrance_history"
        )
        VibratorUtils.vibrateIfPermitted()
        ReadingHelper.openBookDetail(holder.context, value.book.bookId, "history")
    }
}
