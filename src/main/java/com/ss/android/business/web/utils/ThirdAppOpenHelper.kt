/*
 * Opens links and other apps from a page. openBrowser sends a URL to an ACTION_VIEW activity and,
 * if that fails, copies the URL to the clipboard and shows a toast. openThirdApp picks the
 * SocialType entry matching appName, targets that app's package or else any resolver of the URI,
 * launches it, and reports the outcome to the callback and OpenAppResultTracker. In background
 * mode, success depends on the app leaving the foreground: the object registers itself as a
 * foreground listener, and onBackground runs the queued runnables, each of which resumes a waiting
 * coroutine with true.
 */
package com.ss.android.business.web.utils

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.ss.android.business.web.constants.SocialType
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.safeRun
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.commonbusiness.context.BaseActivity
import app.debug2.DebugServiceProxy
import app.info.PackageNameResolver
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import app.lifecycle3.ActivityStackManager
import monitor.ErrorReporter
import app.settings.SettingsManager
import app.toast.ToastManager

object ThirdAppOpenHelper : ActivityStackManager.ForegroundListener() {
    // 应用切到后台时依次执行并清空
    private val pendingRunnables = CopyOnWriteArrayList<Runnable>()

    /**
     * Runs when the object is first accessed; without this registration onBackground never fires,
     * and background-mode launches can only end by timeout.
     */
    init {
        ActivityStackManager.addForegroundListener(this)
    }

    fun openBrowser(context: BaseActivity, url:String) {
        try {
            val uri = if (ChannelUtils.isLocalTest(context)) {
                Uri.parse(url + (if (url.contains("?")) "&" else "?") + "x-tt-env=${DebugServiceProxy.instance.envHeader}")
            } else {
                Uri.parse(url)
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        } catch (e: Exception) {
            // Any failure to start an activity for the URL ends up here, so the user can still
            // open the copied link in a browser by hand.
            safeRun({
                ErrorReporter.report("open Browser error")
                BpeaClipboardProxy.setText(FlavorClipboardCert.openBrowserFallbackCopyLinkCert, url, null)
                ToastManager.ToastBuilder(context as? BaseActivity, 1).showCommon(
                    "Link copied successfully." + "Please visit it in a browser."
                )
            }, null)
        }
    }

    fun openThirdApp(
        activity: Activity?, appName:String,
        uri:String,
        callbackInBackground: Boolean,
        callback: (Boolean) -> Unit,
    ) {
        safeRun({
            var socialOpenSuccess = false
            for (socialType in SocialType.values()) {
                // Only the enum name is lowercased, so appName must already be lowercase to match;
                // the first match wins because every path out of this branch breaks the loop.
                if (socialType.appName.lowercase(Locale.ROOT) == appName) {
                    var intent: Intent = if (uri.isNotBlank()) {
                        Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    } else {
                        Intent(Intent.ACTION_VIEW)
                    }

                    val packageName = if (socialType == SocialType.Tiktok) {
                        PackageNameResolver(BaseApplication.instance).packageName
                    } else {
                        socialType.packageName
                    }

                    intent.setPackage(packageName)
                    // 判断系统是否有没有可用的App打开改Intent
                    var resolveInfos: List<ResolveInfo>? = null
                    try {
                        resolveInfos =
                            BaseApplication.instance.packageManager.queryIntentActivities(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                    } catch (e: Exception) {
                        resolveInfos = null
                    }

                    // 尝试使用指定的packageName未找到可用的App打开Intent，降级使用所有可跳转到该Uri的App打开
                    if (resolveInfos.isNullOrEmpty()){
                        // With no URI there is nothing to fall back on, so the loop ends with
                        // socialOpenSuccess still false and the caller gets false.
                        if (uri.isBlank()) {
                            break
                        } else {
                            // A fresh intent drops the package set above; if any app resolves the
                            // URI, the first one is pinned, otherwise the system is left to
                            // choose.
                            intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                            var packageName: String? = null
                            try {
                                val infos = BaseApplication.instance.packageManager.queryIntentActivities(
                                    intent,
                                    PackageManager.MATCH_DEFAULT_ONLY
                                )
                                packageName = infos.firstOrNull()?.activityInfo?.packageName
                            } catch (e: Exception) {
                                packageName = null
                            }
                            if (!packageName.isNullOrEmpty()) {
                                intent.setPackage(packageName)
                            }
                        }
                    }
                    if (callbackInBackground) {
                        GlobalScope.safeLaunch(Dispatchers.IO) {
                            withTimeoutOrNull(SettingsManager.getSettings(IAppSettings::class.java).exceptionOptSettings().openAppBackgroundTimeout) {
                                // Resolves true when onBackground runs the queued runnable and
                                // false when startActivity throws; withTimeoutOrNull yields null
                                // if neither happens within openAppBackgroundTimeout.
                                suspendCancellableCoroutine<Boolean> { continuation ->
                                    val failRunnable = Runnable {
                                        continuation.resume(true)
                                    }
                                    pendingRunnables.add(failRunnable)
                                    try {
                                        activity?.startActivity(intent)
                                    } catch (e: Exception) {
                                        // Removing the runnable before resuming stops a later
                                        // onBackground from resuming a continuation that is
                                        // already resumed.
                                        pendingRunnables.remove(failRunnable)
                                        if (continuation.isActive) {
                                            continuation.resume(false)
                                        }
                                    }
                                    // When the timeout cancels the wait, the runnable is dropped
                                    // so it does not linger in the list.
                                    continuation.invokeOnCancellation {
                                        pendingRunnables.remove(failRunnable)
                                    }
                                }
                            }.also {
                                // it is null when the timeout elapsed before the app went to
                                // background, and is reported as backgroundTimeout 1. The callback
                                // gets true in both cases; it is false when startActivity threw.
                                withContext(Dispatchers.Main) {
                                    callback.invoke(it != false)
                                    // Example: a timeout gives null, so callback(true) and
                                    // report(1, appName, 1, 1, uri); an exception gives false, so
                                    // callback(false) and report(0, appName, 0, 1, uri).
                                    OpenAppResultTracker.reportOpenAppResult(if (it == false) 0 else 1, appName, if(it == null) 1 else 0, 1, uri)
                                }
                            }
                        }
                    } else {
                        // Without background mode, success is assumed as soon as startActivity
                        // returns without throwing.
                        activity?.startActivity(intent)
                        callback.invoke(true)
                        OpenAppResultTracker.reportOpenAppResult(1, appName, 0, 0, uri)
                    }

                    socialOpenSuccess = true
                    break
                }
            }
            // Reached when no SocialType matches appName, or when the package has no resolver and
            // the URI is blank.
            if (!socialOpenSuccess) {
                callback.invoke(false)
                OpenAppResultTracker.reportOpenAppResult(0, appName, 0, if (callbackInBackground) 1 else 0, uri)
            }
        }) { throwable ->
            if (throwable != null) {
                callback.invoke(false)
                OpenAppResultTracker.reportOpenAppResult(0, appName, 0, 1, uri)
            }
        }
    }

    override fun onBackground() {
        // The list's iterator walks a snapshot and does not support remove, so each entry is
        // removed through the list itself; runnables added during the loop wait for the next
        // background event.
        val iterator = pendingRunnables.iterator()
        while (iterator.hasNext()) {
            val runnable = iterator.next()
            pendingRunnables.remove(runnable)
            runnable.run()
        }
        // Each queued runnable fires once and is removed from the list as it runs.
    }
}
