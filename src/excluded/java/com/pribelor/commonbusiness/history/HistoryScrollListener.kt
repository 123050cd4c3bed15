/*
 * Logs a history_question_slide event carrying the item's id when a view scrolls horizontally
 * forward from or to position zero. The event is logged only when the view's activity is a
 * TrackEventHandler. A failure to build the JSON is written to the error log instead of being
 * thrown.
 */
package com.pribelor.commonbusiness.history

import android.view.View
import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackEventHandler
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.android.eventgenerator.monitor.HistorySolutionHelper
import logging.AppLogger
import org.json.JSONException
import org.json.JSONObject
import track.TrackNode

class HistoryScrollListener(private val question: HistoryItem) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val realScrollX = scrollX
        val realOldScrollX = oldScrollX
        // Only a forward horizontal slide that starts from or ends at the start position is reported
        if (realScrollX != 0 && realOldScrollX != 0) {
            return
        }
        
        // Example: scrollX 40 with oldScrollX 0 gives 40 and is logged. Scrolling from 40 back to
        // 0 gives -40 and is dropped, and 0 to 0 gives 0 and is dropped too.
        if (realScrollX - realOldScrollX <= 0) {
            return
        }
        
        val activity = ViewContextUtils.findActivity(v)
        if (activity != null && activity is TrackEventHandler) {
            val trackNode = activity as TrackNode
            val questionId = question.itemId.toString()
            val params = JSONObject()
            // The category and metric objects are sent empty, and only the params object carries
            // the question id.
            val paramsCat = JSONObject()
            val paramsMet = JSONObject()
            try {
                params.put("question_id", questionId)
                EventLogger.logEvent(trackNode, "history_question_slide", paramsCat, paramsMet, params)
            } catch (e: JSONException) {
                val tag = HistorySolutionHelper.TAG
                AppLogger.e(tag, "error in $tag logHistoryQuestionSlide ${e.localizedMessage}")
            }
        }
    }
}
