package app.briverix

import android.view.View

/**
 * 页面事件监听器
 */
open class PageEventListener {
    /**
     * 页面加载开始
     */
    open fun onPageStarted(view: View?, url: String) {}

    /**
     * 页面加载完成
     */
    open fun onPageFinished(view: View?, url: String) {}

    /**
     * 页面加载错误
     */
    open fun onPageError(view: View?, url: String) {}

    /**
     * 会话相关事件
     */
    open fun onSessionEvent(view: View?, sessionId: String, pageState: Long) {}
}
