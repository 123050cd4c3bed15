/*
 * Open listener whose two callbacks do nothing by default, so a subclass overrides only the
 * preload outcome, error or ready view, that it needs.
 */
package com.bytedance.lynx.hybrid.performance

import com.bytedance.lynx.hybrid.param.HybridContext
import app.common.PerformanceToggle

open class PreloadEventListener {

    /**
     * 预加载出错
     */
    open fun onPreloadError(schema: String, biz: String, context: HybridContext?, preloadError: CardDisplayType) {
    }

    /**
     * 预加载成功
     */
    open fun onPreloadViewReady(schema: String, biz: String, context: HybridContext?, hybridView: PerformanceToggle?) {
    }
}
