/*
 * Keeps one process-wide Context behind a weak reference, so the holder does not keep it alive.
 * setContext stores a context only when none is held or the old one has been collected. getContext
 * returns null in those same cases.
 */
package app.context

import android.app.Application
import android.content.Context
import java.lang.ref.WeakReference

/**
 * 应用管理类,用来管理应用的全局Context
 *
 */
object AppContextHolder {
    private var contextRef: WeakReference<Context>? = null

    /**
     * 获取全局Context,未设置或已被回收时返回null
     *
     */
    fun getContext(): Context? {
        return if (contextRef == null || contextRef!!.get() == null) {
            null
        } else {
            contextRef!!.get()
        }
    }

    /**
     * 设置全局Context,已设置且未被回收时不覆盖
     *
     * @param context 上下文
     */
    fun setContext(context: Context) {
        if (contextRef == null || contextRef!!.get() == null) {
            // 传入Application时保存其baseContext
            if (context is Application) {
                // For an Application, its baseContext is stored instead, so getContext returns
                // that base context rather than the Application.
                contextRef = WeakReference<Context>(context.baseContext)
            } else {
                contextRef = WeakReference<Context>(context)
            }
        }
    }
}
