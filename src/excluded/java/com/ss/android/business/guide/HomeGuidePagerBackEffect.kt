/*
 * Builds a Compose disposable effect that, on API 33 and later, closes the guide sheet with the
 * Back reason when the system back gesture fires. The callback is registered only while the popup
 * view is attached to a window. An attach listener drives this, together with an immediate check
 * at setup. The chosen dispatcher is kept in a shared Ref, so each registration is paired with its
 * removal.
 */
package com.ss.android.business.guide

import android.os.Build
import android.view.View
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.compose.material3.SheetState
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.ss.android.service.guide.CandidateSnapshot
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * 注册系统返回回调（API 33+），随 popupView 的 attach / detach 注册与注销。
 */
internal class HomeGuidePagerBackEffect(
    private val popupView: View,
    private val scope: CoroutineScope,
    private val finishReason: MutableState<CandidateSnapshot?>,
    private val pagerAdapter: MutableState<HomeGuidePagerAdapter?>,
    private val onInteraction: (String, CandidateSnapshot) -> Unit,
    private val sheetState: SheetState,
    private val onFinished: (CandidateSnapshot) -> Unit,
) {
    operator fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // Shared slot for the dispatcher the callback is registered with; null means not
        // registered, and that check is what prevents a second registration.
        val ref = Ref.ObjectRef<OnBackInvokedDispatcher?>()
        // Below API 33 no callback is created, so registering and unregistering both do nothing.
        val callback = if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedCallback {
                dismissSheet(
                    scope,
                    finishReason,
                    pagerAdapter,
                    onInteraction,
                    sheetState,
                    onFinished,
                    CandidateSnapshot.Back,
                )
            }
        } else {
            null
        }

        val listener = ViewAttachListener(callback, ref, popupView)
        popupView.addOnAttachStateChangeListener(listener)
        // The attach listener only fires on later changes, so a view that is already attached must
        // be registered here.
        if (popupView.isAttachedToWindow) {
            registerBackCallback(callback, ref, popupView)
        }
        return DisposeHandle(popupView, listener, callback, ref)
    }
}

/**
 * 仅在 API 33+ 且尚未注册时查找 dispatcher，并以 overlay 优先级注册回调。
 */
internal fun registerBackCallback(
    callback: OnBackInvokedCallback?,
    ref: Ref.ObjectRef<OnBackInvokedDispatcher?>,
    view: View,
) {
    if (Build.VERSION.SDK_INT >= 33 && callback != null && ref.element == null) {
        val dispatcher = view.findOnBackInvokedDispatcher()
        ref.element = dispatcher
        dispatcher?.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback)
    }
}

/**
 * 从已记录的 dispatcher 注销回调，并清空记录。
 */
internal fun unregisterBackCallback(
    callback: OnBackInvokedCallback?,
    ref: Ref.ObjectRef<OnBackInvokedDispatcher?>,
) {
    if (Build.VERSION.SDK_INT >= 33 && callback != null) {
        ref.element?.unregisterOnBackInvokedCallback(callback)
    }
    // The slot is cleared even when nothing was unregistered, so a later attach can register
    // again.
    ref.element = null
}
