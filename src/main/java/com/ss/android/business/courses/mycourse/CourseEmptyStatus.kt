/*
 * Supplies the empty-state layout for the course list and wires its discover button: a click logs
 * a "course_discover_click" event, through the context's track handler when there is one and as a
 * plain report otherwise, then opens the take-photo route with a course tab extra.
 */
package com.ss.android.business.courses.mycourse

import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.ss.android.ui_standard.textview.FlatButton
import shared.app.main.modules.common.view.ViewUtils
import com.renvenia.android.h.intelligence.R
import shared.app.main.widget.status.LayoutLoadStatus
import app.loadstate.StatusViewHolder
import com.welsato.common.track.TrackEvent as EventBuilder
import router.RouteBuilder

/**
 * 课程空态class
 */
class CourseEmptyStatus : LayoutLoadStatus(){
    override fun getLayoutId(): Int {
        return R.layout.courses_my_course_empty_layout
    }

    override fun onBindView(holder: StatusViewHolder, msg: String) {
        ViewUtils.setOnClick(holder.getChildView<FlatButton>(R.id.btnDiscover)){
            (it.context as? ITrackHandler).let { handler ->
                val pairs = arrayOf<Pair<String, Any?>>()
                val event = EventBuilder.create("course_discover_click")
                // The pairs array is empty, so this loop adds nothing and the event carries only
                // its name.
                for (pair in pairs) {
                    val second = pair.second
                    if (second != null) {
                        event.params.put(pair.first, second)
                    }
                }
                // The `let` above runs even when the cast gives null, so a context that is not an
                // ITrackHandler takes this check's else branch and reports the event without a
                // handler.
                if (handler != null) {
                    EventLogger.trackEvent(handler, event)
                } else {
                    EventLogger.reportEvent(event)
                }
            }
            // The route always opens, whether or not the context is an ITrackHandler.
            RouteBuilder.buildRoute(it.context, "pribelor://takePhoto").apply {
                intent.putExtra("key_tab_id", "course_fragment")
            }.open()
        }

    }
}
