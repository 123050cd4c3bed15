/*
 * Fetches the popup for one occasion from the service when the object is invoked as a function.
 * invoke fills a GetPopupByOccasionReq with the occasion, the trigger code and a JSON extra, then
 * returns the response of getPopupByOccasionSync.
 */
package com.ss.android.business.membership.occasion

import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.SystemUtils

internal data class ServerPopUpResult(
  private val occasionName: String,
  private val triggerActivityCode: String,
  private val questionId: Long,
  private val launchSolvingCount: Long,
  private val todaySolvingCount: Long,
) : () -> PB_EI_POPUP_CONFIG.GetPopupByOccasionResp {
  override fun invoke(): PB_EI_POPUP_CONFIG.GetPopupByOccasionResp {
    val req = PB_EI_POPUP_CONFIG.GetPopupByOccasionReq()
    req.occasion = occasionName
    req.triggerActivityCode = triggerActivityCode
    // Integer division by 1000 truncates, so 90,500 becomes 90.
    val installTimeSeconds = SystemUtils.getInstallTime(BaseApplication.getInst()) / 1000L
    // The extra is a JSON-serialized PopExtra built from the question id, launch solving count,
    // install time and today's solving count.
    req.extra = GsonUtils.toJsonString(PopExtra(questionId, launchSolvingCount, installTimeSeconds, todaySolvingCount))
    val result = Pb_I_Service.getPopupByOccasionSync(req)
    return result
  }

}
