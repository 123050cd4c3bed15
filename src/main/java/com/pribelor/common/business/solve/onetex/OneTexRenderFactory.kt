/*
 * Gives callers a LaTeXView only when the OneTeX setting is on and initialization has already
 * reached READY. Otherwise it returns null at once. When only readiness is missing, it first asks
 * the runtime to start initialization, so that a later call can succeed. The view is created only
 * on the main thread, and any exception from the creator is logged and turned into null.
 */
package com.pribelor.common.business.solve.onetex

import android.content.Context
import android.os.Looper
import com.edu.onetex.latex.view.LaTeXView
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import logging.Logger

private const val LOG_TAG = "OneTexRenderFactory"
private const val RUNTIME_LOG_TAG = "OneTexRuntime"

/**
 * OneTeX 渲染入口。
 *
 * 接入方通过本对象统一“准备 + 创建 + 失败降级”。
 */
object OneTexRenderFactory {

    /**
     * 准备并创建 LaTeXView。
     *
     * @return 初始化成功后的 LaTeXView，不可用时返回 null
     */
    fun createLaTeXViewIfReady(
        context: Context,
        scene: OneTexScene,
        creator: (Context) -> LaTeXView
    ): LaTeXView? {
        // This gate reads oneTexEnabled, while the runtime's prepare checks enableOcrLatexRenderV2
        // and the cold-start flag, so a view needs this setting and a READY state.
        val settingEnabled = SettingManagerDelegator.solvingSettings().oneTexEnabled
        val isEnabled = settingEnabled && OneTexRuntime.coordinator.isReady()

        if (isEnabled) {
            Logger.i(RUNTIME_LOG_TAG, "scene=$scene, action=already_ready")
        } else {
            if (!settingEnabled) {
                OneTexRuntime.logAction(scene, "render_gate_closed")
            } else {
                // The setting is on but the state is not READY yet. Start or join initialization
                // and return null; the caller has to ask again after initialization finishes, for
                // example after awaitReady.
                OneTexRuntime.prepare(scene)
            }
            return null
        }

        return createLaTeXView(context, scene, creator)
    }

    /**
     * 按场景创建 LaTeXView。
     *
     * @return 成功创建时返回 LaTeXView，失败时返回 null
     */
    private fun createLaTeXView(
        context: Context,
        scene: OneTexScene,
        creator: (Context) -> LaTeXView
    ): LaTeXView? {
        // The creator builds an Android view, so calls from other threads are refused with null
        // without invoking it.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Logger.e(LOG_TAG, "scene=$scene, action=reject_non_main_thread")
            return null
        }
        // runCatching catches any Throwable from the creator, Errors included, not just
        // Exceptions.
        val result = runCatching { creator(context) }
        result.onFailure { throwable ->
            Logger.e(LOG_TAG, "scene=$scene, action=create_failed, message=${throwable.message.orEmpty()}", throwable)
        }
        return result.getOrNull()
    }
}
