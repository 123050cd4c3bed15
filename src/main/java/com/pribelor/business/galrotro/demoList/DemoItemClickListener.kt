/*
 * Handles a tap on one demo row. It logs a "view_materials" event with the row's tracking map plus
 * the converter ID, vibrates if allowed, then opens that converter on the demo channel with values
 * from the same map.
 */
package com.pribelor.business.galrotro.demoList

import android.view.View
import com.welsato.common.track.CommonEventTracker
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.common.utility.utils.ViewContextUtils
import com.ss.android.service.idladdtionaldef.fe.galrotro.StudyConvertPageSource
import com.ss.android.service.idladdtionaldef.fe.galrotro.GalroTroChannel
import com.ss.commonbusiness.context.BaseActivity
import app.galrotro.GalroTroProxy

class DemoItemClickListener(
    private val holder: GalroTroDemoViewHolder,
    private val item: GalroTroDemoItem,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The cast gives null if the row's context is not a BaseActivity; the event is still
        // logged with that null.
        val activity = ViewContextUtils.findActivity(holder.itemView) as? BaseActivity
        CommonEventTracker.logEvent(
            activity,
            logName = "view_materials",
            eventParams = item.trackParams + mapOf("materials_name" to item.converterItem.converterID),
        )

        VibratorUtils.vibrateIfPermitted()

        // A row with a null converter ID is logged but opens nothing.
        item.converterItem.converterID?.let {
            GalroTroProxy.launch(
                it,
                pageSource = StudyConvertPageSource.UNKNOWN,
                channel = GalroTroChannel.DEMO,
                isFirst = item.trackParams["is_first"].let { it == true || (it as? Number)?.toInt() == 1 },
                fromSource = item.trackParams["from_source"] as? String ?: "",
            )
        }
    }
}
