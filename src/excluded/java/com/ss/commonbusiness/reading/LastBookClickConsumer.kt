package com.ss.commonbusiness.reading

import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.commonbusiness.context.BaseActivity
import function.ValueConsumer
import router.BookRouter

class LastBookClickConsumer(private val holder: LastBookViewHolder) : ValueConsumer<LastBookViewItem> {

    override fun accept(value: LastBookViewItem) {
        CommonEventTracker.logClickButton(
            ViewContextUtils.findActivity(holder.rootView) as? BaseActivity,
            button_name = "history_book",
            page_name = "reading_entrance_history"
        )
        // Logging and vibration happen before the detail page opens.
        VibratorUtils.vibrateIfPermitted()
        BookRouter.instance.toBookDetail(holder.context, value.book.bookId, "history")
    }
}
