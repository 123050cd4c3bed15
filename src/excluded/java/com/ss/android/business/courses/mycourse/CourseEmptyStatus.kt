package com.ss.android.business.courses.mycourse

import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.ss.android.ui_standard.textview.FlatButton
import shared.app.main.modules.common.view.ViewUtils
import com.renvenia.android.h.intelligence.R
import shared.app.main.widget.status.LayoutLoadStatus
import shared.common.load.status.StatusViewHolder
import shared.common.track.event.EventBuilder
import shared.router.api.core.route.build.impl.RouteBuilder

/**
 * 课程空态class
 */
class CourseEmptyStatus : LayoutLoadStatus(){
    override fun getLayoutId(): Int {
        return R.layout.courses_my_course_empty_layout
    }

    /**
     * Wires the empty layout's discover button: it logs a click event, then opens the route
     * carrying the course tab id.
     */
    override fun onBindView(holder: StatusViewHolder, msg: String) {
        ViewUtils.setOnClick(holder.getView(R.id.btnDiscover) as FlatButton){
            (it.context as? ITrackHandler)?.also { handler ->
                val pairs = arrayOf<Pair<String, Any?>>()
                val event = EventBuilder.create("course_discover_click")
                // Only non-null pair values become event params. This array is empty, so the event
                // carries none.
                for (pair in pairs) {
                    val second = pair.second
                    if (second != null) {
                        event.params.put(pair.first, second)
                    }
                }
                if (handler != null) {
                    EventLogger.Companion.log(handler, event)
                } else {
                    EventLogger.log(event)
                }
            }
            // The route always opens, even when the click was not logged because the context was
            // not an ITrackHandler.
            RouteBuilder.build(it.context, "pribelor://takePhoto").apply {
                intent.putExtra("key_tab_id", "course_fragment")
            }.open()
        }

    }
}
