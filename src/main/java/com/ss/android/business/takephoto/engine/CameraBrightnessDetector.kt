/*
 * Estimates scene brightness from camera frames and reports changes between dark and bright
 * through onLightChanged. Frames enter a shared flow that is collected on the main scope, and each
 * frame's mean byte value is computed on the IO dispatcher. The mean is mapped to a state with a
 * dead band between two thresholds. offerBrightnessAverage skips the averaging and feeds a level
 * that is already computed. The callback runs on the main dispatcher and only when the state
 * flips.
 */
package com.ss.android.business.takephoto.engine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 相机环境亮度检测器
 * 用于检测相机环境亮度并更新UI状态
 */
class CameraBrightnessDetector(
  private val tag: String,
  private val onLightChanged: (CameraLightState) -> Unit,
) {
  private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
  /**
   * With one slot and DROP_OLDEST, tryEmit never fails; when frames arrive faster than they are
   * averaged, the older waiting frame is dropped.
   */
  private val frameFlow = MutableSharedFlow<ByteArray>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
  /**
   * Stays null until the first reading outside the dead band, so that first reading always fires
   * the callback.
   */
  private var lastLightState: Boolean? = null

  /**
   * 处理相机帧数据以检测环境亮度
   * 入参会通过flow异步处理
   *
   * @param frame 相机帧数据
   */
  fun onFrameArrived(frame: ByteArray?) {
    frameFlow.tryEmit(frame ?: return)
  }

  /**
   * 直接使用已计算的亮度平均值更新状态
   */
  fun offerBrightnessAverage(average: Double) {
    scope.launch { updateLightState(average) }
  }

  init {
    frameFlow.asSharedFlow()
      .onEach { checkFrameBrightness(it) }
      .launchIn(scope)
  }

  private suspend fun checkFrameBrightness(frame: ByteArray?) {
    if (frame == null || frame.isEmpty()) return
    val average = withContext(Dispatchers.IO) {
      var sum: Long = 0
      // Masking with 0xFF reads each byte as 0..255, and the result is scaled to 0..1; for
      // example, all bytes at 128 give about 0.502.
      for (it in frame) sum += it.toInt() and 0xFF
      (sum.toDouble() / frame.size.toDouble()) / 255.0
    }
    updateLightState(average)
  }

  private fun updateLightState(lightLevel: Double) {
    // Below 0.35 counts as dark (true) and above 0.45 as bright (false); a level such as 0.40
    // keeps the last state, so values near one threshold don't toggle it.
    val state = when {
      lightLevel < 0.35 -> true
      lightLevel > 0.45 -> false
      else -> null
    }
    if (state != null) {
      setLastLightState(state)
    }
  }

  private fun setLastLightState(lastLight: Boolean) {
    if (lastLightState == lastLight) return
    lastLightState = lastLight
    onLightChanged(CameraLightState(lastLight))
  }
}
