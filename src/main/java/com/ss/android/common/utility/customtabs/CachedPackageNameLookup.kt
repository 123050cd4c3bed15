/*
 * Picks a package to open Custom Tabs with, using the top activity's PackageManager. It probes
 * with a generic http VIEW intent and keeps handlers that also resolve the CustomTabsService
 * action. It prefers the default handler unless some resolved filter declares both an authority
 * and a path. Otherwise it falls back to the first capable handler. Each completed lookup stores
 * its outcome in CustomTabsPackageCache.
 */
package com.ss.android.common.utility.customtabs

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.ss.android.common.utility.model.GMResult
import app.lifecycle3.ActivityStackManager

/**
 * Implemented as a function object, so callers such as CustomTabsPackageCache can pass it directly
 * to a runner expecting () -> String?.
 */
internal object CachedPackageNameLookup : (() -> String?) {
    override fun invoke(): String? {
        // 没有顶层 Activity 时直接返回 null，也不写入缓存
        var contextInstance = ActivityStackManager.getTopActivity() ?: return null

        val context = contextInstance
        val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"))
        // The default handler's package, or an empty string when nothing resolves; the empty
        // string is what sends selection to the fallback branch.
        val packageName = (context.packageManager.resolveActivity(
            activityIntent, 0
        )?.activityInfo?.packageName).orEmpty()

        // 查询当前手机可以探测Chrome或其他Chrome厂商包名
        val customizedTabsCapableBrowsers = context.packageManager.queryIntentActivities(
            activityIntent, 0
        ).filter { info ->
            // Go through all available candidates and find the browser that can also handle
            // the CustomTabsService connection interface
            val intent = Intent()
            // A candidate is kept only if a service with this action resolves inside its own
            // package.
            intent.action = "android.support.customtabs.action.CustomTabsService"
            intent.setPackage(info.activityInfo.packageName)
            context.packageManager.resolveService(intent, 0) != null
        }.map { it.activityInfo.packageName }

        // The chosen value, including null, is written to the cache as Err when null or empty and
        // as Ok otherwise. For example, default "A" with capable list ["B","A"] gives "A", unless
        // the filter check sets the skip flag, which gives "B".
        return when {
            customizedTabsCapableBrowsers.isEmpty() -> {
                null
            }

            // 存在默认浏览器时，判断是否优先使用它
            packageName.isNotEmpty() -> {
                // 默认浏览器对该 URL 有带 authority 和 path 的专门 intent filter 时，不优先使用它
                var isDefaultBrowserAppDomSkip: Boolean = false
                try {
                    // GET_RESOLVED_FILTER makes each ResolveInfo carry the IntentFilter that
                    // matched, which the loop below inspects.
                    val filter: MutableList<ResolveInfo> = contextInstance.packageManager.queryIntentActivities(
                        activityIntent,
                        PackageManager.GET_RESOLVED_FILTER,
                    )
                    if (!filter.isEmpty()) {
                        for (resolveInfo in filter) {
                            val intentFilter = resolveInfo.filter
                            if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && intentFilter.countDataPaths() != 0 && resolveInfo.activityInfo != null) {
                                isDefaultBrowserAppDomSkip = true
                                break
                            }
                        }
                    }
                } catch (ignored: RuntimeException) {
                }

                val defaultBrowserHasApplinkConfigured = isDefaultBrowserAppDomSkip

                // The default is used only if it is itself in the capable list; a default that
                // cannot serve Custom Tabs is never returned.
                if (!defaultBrowserHasApplinkConfigured && customizedTabsCapableBrowsers.contains(packageName)) {
                    packageName
                } else {
                    customizedTabsCapableBrowsers.getOrNull(0)
                }
            }

            else -> {
                customizedTabsCapableBrowsers.getOrNull(0)
            }
        }.apply {
            // 需要全局缓存
            CustomTabsPackageCache.cachedPackageResult = if (isNullOrEmpty()) GMResult.Err(Unit) else GMResult.Ok(this)
        }
    }
}
