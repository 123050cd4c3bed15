package com.pribelor.business.reading

import android.content.Context
import android.view.View
import android.widget.EditText
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.ei_reading.proto.PB_EI_READING
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.ui_standard.bounceOnTouch
import org.json.JSONObject

object ReadingHelper {

    fun bindSearchEntry(context: Context, editText: EditText?, parent: View?) {
        // Input is disabled on the field itself, so it only displays and never gets focus or a
        // keyboard.
        editText?.apply {
            isEnabled = false
            isClickable = false
            isLongClickable = false
            focusable = View.NOT_FOCUSABLE
            isFocusableInTouchMode = false
        }
        // The parent's click opens the search page; nothing is bound when parent is null.
        parent?.bounceOnTouch(0.8f, ReadingSearchClickListener(context, editText))
    }

    /**
     * A book needs a non-empty bookId; a title is required only when checkTitle is true.
     */
    fun isBookValid(book: PB_EI_READING.ToolsReadingBook?, checkTitle: Boolean): Boolean {
        if (book == null || book.bookId.isNullOrEmpty()) {
            return false
        }
        return when (checkTitle) {
            true -> !book.title.isNullOrEmpty()
            else -> true
        }
    }

    fun openBookDetail(context: Context, bookId: String?, fromSource: String) {
        // Blank ids are ignored, with no vibration, page launch or event.
        if (bookId.isNullOrBlank()) {
            return
        }
        VibratorUtils.vibrateIfPermitted()
        // Example payload: {"data":{"bookId":"42"},"teaParams":{"from_source":"home"}}.
        val params = JSONObject()
            .put("data", JSONObject().put("bookId", bookId))
            .put("teaParams", JSONObject().put("from_source", fromSource))
        LynxWidgetDelegate.launchBookDetailPage(context, params.toString())

        CommonEventTracker.trackEvent(eventName = "open_book", params = mapOf("book_id" to bookId))
    }

    fun openFeedbackPage(
        currentPage: String,
        context: Context,
        buttonType: String,
        fromSource: String
    ) {
        // buttonType is used only as the tracked event name and is not sent to the page.
        val params = JSONObject().put("from", "gauth_reading").put("from_source", fromSource).toString()
        LynxWidgetDelegate.launchFeedbackSubmitPage(
            context,
            params
        )

        CommonEventTracker.trackEvent(currentPageName = currentPage, eventName = buttonType)
    }
}
