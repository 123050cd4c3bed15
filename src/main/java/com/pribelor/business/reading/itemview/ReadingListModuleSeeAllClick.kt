/*
 * Handles a tap on a reading module's see-all entry. When the module has an ID, it vibrates and
 * opens the module page, passing the module's fields as JSON. The view_all click is then logged
 * whether or not a page was opened.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingModule
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.service.lynx.LynxWidgetDelegate
import org.json.JSONObject

internal class ReadingListModuleSeeAllClick(
    private val holder: ReadingListModuleViewHolder,
    private val module: ToolsReadingModule
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val context = holder.context
        // A null or blank ID skips both the vibration and the navigation, but the click below is
        // still logged with that ID.
        if (!module.moduleID.isNullOrBlank()) {
            VibratorUtils.vibrateIfPermitted()

            val data = JSONObject()
                .put("moduleID", module.moduleID)
                .put("moduleName", module.moduleName)
                .put("desc", module.desc)
                .put("coverColor", module.coverColor)
                .put("coverUrl", module.coverUrl)
                .put("version", module.version)
            // The page receives the module fields nested one level down under a data key,
            // serialized into a single string.
            val content = JSONObject().put("data", data).toString()
            LynxWidgetDelegate.launchBookModulePage(context, content)
        }

        val trackParams = mapOf(
            "topics_id" to module.moduleID
        )
        CommonEventTracker.logClick(
            buttonType = "view_all",
            pageName = "book_topics",
            params = trackParams
        )
    }
}
