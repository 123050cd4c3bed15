/*
 * Keeps one BlankData record per LynxView in a weak-keyed map. recordViewInfo must run first,
 * because addElementInfo, setBlankRatio and logInfo do nothing for a view that has no record;
 * logInfo writes the record out on a TaskRunner task.
 */
package com.bytedance.android.monitorV2.lynx.blank

import com.zenlafen.tasm.LynxView
import logging.Logger
import lib.core.monitor.v2.lynx.blank.BlankData
import lib.core.monitor.v2.util.thread.TaskRunner
import lib.ui.base.kit.util.view.ViewUtils
import java.util.WeakHashMap

object LynxViewBlankRecoder {

  /**
   * Weak keys let an entry disappear once its view is no longer strongly referenced elsewhere.
   */
  val viewDataMap: MutableMap<LynxView, BlankData> = WeakHashMap()

  /**
   * 输出相关信息到日志
   */
  fun logInfo(view: LynxView) {
    viewDataMap[view]?.apply {
      TaskRunner.execute {
        Logger.log(
            "LynxViewChecker_LynxBlankData_Template", templateInfo())
        elements?.run {
          val builder = StringBuilder()
          var i = 0
          for (it in this) {
            builder.append(it.toString() + " ")
            i++
            // 每 6 个元素输出一行
            if (i >= 6) {
              Logger.log("LynxViewChecker_LynxBlankData_Element", builder.toString())
              builder.setLength(0)
              i = 0
            }
          }
          // Flushes a partial last row, so 8 elements are logged as a row of 6 and then a row of
          // 2.
          if (i != 0) {
            Logger.log("LynxViewChecker_LynxBlankData_Element", builder.toString())
          }
        }
      }
    }
  }

  fun recordViewInfo(view: LynxView) {
    val viewInfo = BlankData().apply {
      templateUrl = view.templateUrl
      width = view.width
      height = view.height
      // Scales alpha before rounding, so an alpha of 0.5 reaches ViewUtils.round as 50.
      alpha = ViewUtils.round((view.alpha * 100))
    }
    viewDataMap[view] = viewInfo
  }

  fun addElementInfo(view: LynxView, element: BlankData.Element) {
    viewDataMap[view]?.apply {
      // Creates the element list when the first element is added.
      elements = elements ?: kotlin.collections.ArrayList()
      elements?.add(element)
    }
  }

  fun setBlankRatio(view: LynxView, ratio: Float) {
    viewDataMap[view]?.apply {
      blankRatio = ratio
    }
  }
}
