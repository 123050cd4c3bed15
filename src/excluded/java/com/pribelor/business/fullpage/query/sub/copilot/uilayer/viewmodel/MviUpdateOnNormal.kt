/*
 * Applies a transform to a Normal state, stores the result in the given flow, then logs a message
 * built from the flow's new value.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.viewmodel

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIState
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.ChannelUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import logging.Logger

class MviUpdateOnNormal(
  private val viewModel: CopilotViewModel,
  private val flow: MutableStateFlow<UIState>,
  private val message: (UIState) -> String?,
  private val transform: UIState.Normal.() -> UIState,
) : (UIState.Normal) -> Unit {

  override fun invoke(normal: UIState.Normal) {
    flow.update { normal.transform() }
    val s = message(flow.value)
    // A null message skips logging. On debug channels the text is split into 2000-character
    // chunks, so 4500 characters log as chunks 0 to 2 of 2000, 2000 and 500.
    if (s != null) {
      if (ChannelUtils.isDebugChannel(BaseApplication.getInst())) {
        // 按 2000 字符分段输出日志
        s.chunked(2000).forEachIndexed { index, chunk ->
          Logger.i("CopilotViewModel", "mviUpdate $index\n$chunk\n")
        }
      } else {
        Logger.i("CopilotViewModel", "mviUpdate $s")
      }
    }
  }
}
