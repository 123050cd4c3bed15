package com.ss.android.business.pop

import com.fenrozo.common.popqueue.base.PopItem
import com.ss.android.business.main.ActivityPopup
import com.ss.android.business.push.deeplink.DeepLinkHandler
import com.ss.android.business.tiangong.TGEvent
import com.ss.android.business.tiangong.TianGong
import com.ss.android.business.tiangong.custom.FloatingMaterial
import com.ss.android.common.applog.TeaAgent
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.Logger
import popuptask.PopupTask
import app.resource.ResourceGroup
import app.lifecycle3.ActivityStackManager

/**
 * Every path that finds no floating material reports the task as failed through
 * popupFinishCallback.
 */
internal suspend fun showTianGongPopup(
    priority: Int,
    popupFinishCallback: (PopItem, Boolean) -> Unit,
    task: PopupTask,
    homeFragment: BaseFragment,
    activity: BaseActivity
) {
    val floatingMaterial = loadTianGongMaterial(priority)
    if (floatingMaterial == null) {
        Logger.d("TianGong", "task $priority resource is null")
        popupFinishCallback(task, false)
        return
    }
    val openLinkRunnable = OpenMaterialLinkRunnable(floatingMaterial, activity)
    val endRunnable = PopEndRunnable(popupFinishCallback, task, floatingMaterial, openLinkRunnable)
    // A deep-link launch skips showing the popup and runs the end step directly.
    if (DeepLinkHandler.isLaunchedByDeepLink) {
        endRunnable.run()
        return
    }
    val popupWindow = ActivityPopup(activity, floatingMaterial, openLinkRunnable)
    popupWindow.isFocusable = true
    popupWindow.setOnDismissListener(PopupDismissListener(endRunnable, popupWindow))
    val showAction = TiangongViewUtilsShowAction(
        homeFragment,
        popupWindow,
        activity,
        popupFinishCallback,
        task
    )
    // With no window token yet, showing waits for a global layout. With no decor view, nothing is
    // shown.
    val view = activity.window?.decorView
    if (view?.windowToken != null) {
        showAction()
    } else if (view != null) {
        view.viewTreeObserver?.addOnGlobalLayoutListener(
            OnLayoutOnceListener(
                view,
                showAction
            )
        )
    }
}

/**
 * Fetches the "home_popup" space from TianGong, waiting up to 5 s for it to get ready, and parses
 * its first item as floating material; null when there is none.
 */
private suspend fun loadTianGongMaterial(priority: Int): FloatingMaterial? {
    val tianGong = TianGong.getInstance()
    // Waits only when TianGong is not ready and the server device id is known.
    if (!tianGong.isReady && !TeaAgent.getServerDeviceId().isNullOrEmpty()) {
        Logger.d("TianGong", "task $priority no ready")
        // After 5000 ms this yields null instead of throwing, so the flow goes on either way.
        val waitResult = withTimeoutOrNull(5000L) {
            tianGong.awaitReady()
        }
        Logger.d("TianGong", "task $priority wait result  $waitResult")
    }
    Logger.d("TianGong", "task $priority getResourcesFromRemote")
    val spaceNames = listOf("home_popup")
    // The request is answered through the stored continuation; without TianGong being ready it yields null
    val result = suspendCoroutine<List<ResourceGroup>?> { continuation ->
        if (tianGong.isReady) {
            @Suppress("UNCHECKED_CAST")
            tianGong.continuation = continuation as Continuation<Any?>
            tianGong.stateMachine.send(TGEvent.FetchEvent(spaceNames))
        } else {
            continuation.resume(null)
        }
    }
    // Only the first item of the first group is used. No group, no item or unparsable data counts
    // as no material.
    val firstGroup = result?.firstOrNull()
    val items = firstGroup?.items
    return items?.firstOrNull()?.parseData(FloatingMaterial::class.java)
}

/**
 * The float form of the TianGong pop: no popup window, the end event alone makes the home pages
 * show the material's float window. No material, or no page on top to open its link from,
 * reports the task as failed.
 */
internal suspend fun showTiangongFloat(popupFinishCallback: (PopItem, Boolean) -> Unit, task: PopupTask) {
    val floatingMaterial = loadTianGongMaterial(task.priority)
    val activity = ActivityStackManager.getTopValidActivity() as? BaseActivity
    if (floatingMaterial == null || activity == null) {
        popupFinishCallback(task, false)
        return
    }
    PopEndRunnable(popupFinishCallback, task, floatingMaterial, OpenMaterialLinkRunnable(floatingMaterial, activity)).run()
}
