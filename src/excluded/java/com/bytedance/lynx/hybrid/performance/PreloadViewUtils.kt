/*
 * Stateless helpers for preloaded views: one gives an empty business name a fallback, the other
 * points a view's context at a new base context.
 */
package com.bytedance.lynx.hybrid.performance

import android.content.Context
import android.content.MutableContextWrapper
import com.bytedance.lynx.hybrid.base.IPerformanceView
import com.bytedance.lynx.hybrid.utils.PreloadContextWrapper

object PreloadViewUtils {
    const val NO_FLAGS: Int = 0

    /**
     * 当传入的业务线Name为空时，用这个
     */
    const val DEFAULT_BIZ_NAME = "default_biz"

    /**
     * 清洗业务线Name
     */
    fun normalizeBiz(biz: String): String {
        // Only the empty string is replaced, so "" becomes "default_biz", while a blank name such
        // as " " is returned unchanged.
        return biz.takeIf { biz.isNotEmpty() }
            ?: DEFAULT_BIZ_NAME
    }

    /**
     * 替换Context中的BaseContext
     */
    fun replaceBaseContext(iPreloadView: IPerformanceView, context: Context) {
        var originalContext = iPreloadView.hybridViewContext
        // 预加载包装层先取出其内部的Context
        if (originalContext is PreloadContextWrapper) {
            originalContext = originalContext.baseContext
        }
        // Only a MutableContextWrapper can be repointed, so any other context type is left as it
        // was and the call does nothing.
        if (originalContext is MutableContextWrapper) {
            originalContext.baseContext = context
        }
    }
}
