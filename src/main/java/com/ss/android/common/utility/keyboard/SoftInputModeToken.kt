/*
 * Lets several callers temporarily override the adjust bits of a window's soft input mode, keeping
 * one stack of requests per window and undoing them in order. acquire records the window's adjust
 * bits as a base the first time that window is seen. It then pushes a new token, applies it at
 * once and posts a DeferredAdjustTask to the decor view. applyMode writes only while its token is
 * on top. release removes the token and, if it was on top, restores the next token's bits or the
 * base. All stack access goes through one shared lock and a map keyed by window.
 */
package com.ss.android.common.utility.keyboard

import android.app.Activity
import android.view.Window
import logging.Logger
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 软键盘模式令牌。
 *
 * 该 Token 用于在指定 Window 上动态调整软键盘模式，释放时恢复为上一层的模式。
 */
class SoftInputModeToken(
    window: Window,
    private val softInputAdjust: Int,
) {
    /**
     * Hex identity hash of the window, used only in log messages.
     */
    private val identity: String = Integer.toHexString(System.identityHashCode(window))
    /**
     * Held weakly so the token does not keep the window alive; release does nothing once the
     * window is collected.
     */
    private val windowRef: WeakReference<Window> = WeakReference(window)
    /**
     * Set by the first release call; compareAndSet makes every later call return at once.
     */
    internal val released = AtomicBoolean(false)

    fun applyMode(window: Window, reason: String) {
        synchronized(LOCK) {
            // No stack, or a token that is not the last entry, means no write, so an older token
            // cannot override a newer one's mode.
            val stack = STACKS[window] ?: return
            if (stack.stack.entries.lastOrNull()?.token !== this) return
            val current = window.attributes?.softInputMode ?: 0
            // Keeps the low state bits and swaps in the adjust bits, e.g. current 0x25 with adjust
            // 0x10 gives 0x05 or 0x10 = 0x15.
            val desired = (current and 0xF0.inv()) or (softInputAdjust and 0xF0)
            Logger.d(
                "SoftInputModeToken",
                "apply $reason window=$identity current=$current desired=$desired adjust=$softInputAdjust",
            )
            window.setSoftInputMode(desired)
        }
    }

    /**
     * 释放当前令牌，恢复为上一层的软键盘模式。
     *
     * 当前令牌在栈顶时，移除后恢复到前一层令牌的模式；栈中已无令牌时恢复到基础模式。
     * 不在栈顶时只移除，不改动当前模式。
     */
    fun release() {
        // The flag stays set even if the window is already gone, so the token can never release
        // twice.
        if (!released.compareAndSet(false, true)) return
        val window = windowRef.get() ?: return
        Logger.d("SoftInputModeToken", "release request window=$identity adjust=$softInputAdjust")
        synchronized(LOCK) {
            val stack = STACKS[window] ?: return
            // A token no longer in its window's stack leaves everything unchanged.
            if (stack.stack.entries.none { it.token === this }) {
                Logger.d("SoftInputModeToken", "releaseInternal window=$identity ignored")
                return
            }
            releaseInternal(window, stack)
        }
    }

    /**
     * Callers must hold LOCK, since this mutates the shared stack and the map.
     */
    private fun releaseInternal(window: Window, stack: SoftInputModeFactory.WindowModeStack) {
        val adjustStack = stack.stack
        val index = adjustStack.entries.indexOfFirst { it.token === this }
        // Checked before removal, because only removing the top entry changes the visible mode.
        val isTop = index >= 0 && index == adjustStack.entries.lastIndex
        if (index >= 0) {
            adjustStack.entries.removeAt(index)
        }
        Logger.d(
            "SoftInputModeToken",
            "releaseInternal window=$identity isTop=$isTop remain=${adjustStack.entries.size}",
        )
        if (isTop) {
            // Example: with base 0x20 and entries [A 0x10, B 0x30], releasing B restores 0x10;
            // releasing A afterwards restores the base 0x20.
            val restoreAdjust = adjustStack.entries.lastOrNull()?.desiredAdjustMode ?: adjustStack.adjustMode
            val current = window.attributes?.softInputMode ?: 0
            val desired = (current and 0xF0.inv()) or (restoreAdjust and 0xF0)
            Logger.d(
                "SoftInputModeToken",
                "restore window=$identity current=$current mode=$desired adjust=$restoreAdjust",
            )
            window.setSoftInputMode(desired)
            // The map entry is dropped only after a top release empties the stack, so the next
            // acquire records a fresh base.
            if (adjustStack.entries.isEmpty()) {
                STACKS.remove(window)
            }
        }
    }

    companion object {
        /**
         * Weak keys let entries vanish with their windows; the map is not synchronized itself and
         * is only touched under LOCK.
         */
        private val STACKS: WeakHashMap<Window, SoftInputModeFactory.WindowModeStack> = WeakHashMap()
        private val LOCK = Any()
    }

    object SoftInputModeFactory {
        class WindowModeStack(baseAdjustMode: Int) {
            val stack: AdjustModeTokens<SoftInputModeToken> = AdjustModeTokens(baseAdjustMode)
        }

        /**
         * 申请软键盘模式令牌，并记录到目标窗口的并发 Token 栈。
         *
         * 仅会更新 softInputMode 的 adjust 高位，不影响 state 位。
         */
        fun acquire(activity: Activity?, adjustMode: Int): SoftInputModeToken? {
            // A null activity or window yields a null token and changes no mode.
            if (activity == null) return null
            val window = activity.window ?: return null
            val token = synchronized(LOCK) {
                val current = window.attributes?.softInputMode ?: 0
                // Used as the base only when getOrPut creates the stack; later acquires on the
                // same window keep the first base.
                val baseAdjust = current and 0xF0
                val softInputAdjust = adjustMode and 0xF0
                val stack = STACKS.getOrPut(window) { WindowModeStack(baseAdjust) }
                val token = SoftInputModeToken(window, softInputAdjust)
                stack.stack.entries.add(AdjustModeTokens.Entry(token, softInputAdjust and 0xF0))
                Logger.d(
                    "SoftInputModeToken",
                    "acquire window=${token.identity} stackSize=${stack.stack.entries.size} baseAdjust=${stack.stack.adjustMode} current=$current desiredAdjust=$softInputAdjust activity=${activity.javaClass.simpleName}",
                )
                token
            }
            // Applied after leaving the synchronized block; applyMode takes LOCK again and skips
            // the write if a newer token was pushed meanwhile.
            val residenceWindow = token.windowRef.get()
            if (residenceWindow != null) {
                token.applyMode(residenceWindow, "now")
                // The same token is also handed to a task posted on the decor view's queue, which
                // runs later on that view's thread.
                residenceWindow.decorView?.post(DeferredAdjustTask(residenceWindow, token))
            }
            return token
        }
    }
}
