package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.requester.QuestionSSERequester.ReflectingData
import com.ss.android.service.idladdtionaldef.PbModelKey
import logging.Logger

/**
 * 校验数据是否有更新.
 */
internal val ReflectingDataFilter: (Map<PbModelKey, ReflectingData>?, Map<PbModelKey, ReflectingData>) -> Boolean = { old, new ->
  val any = new.any { (key, value) -> value.hasDone && old?.get(key)?.hasDone != true }
  Logger.dOnlyDebug("CopilotViewModel", "throttle reflectingData : $any, \n${CopilotDataFormatter.formatReflecting(new)}\n", true)
  any
}
