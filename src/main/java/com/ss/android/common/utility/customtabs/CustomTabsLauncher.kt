/*
 * Opens a URL in a Custom Tab on the current top activity. It builds a CustomTabsIntent with the
 * page title shown, lets the caller's customizer adjust the builder, then launches. Without a top
 * activity nothing is launched.
 */
package com.ss.android.common.utility.customtabs

import android.content.Context
import android.net.Uri
import com.ss.android.common.utility.extension.ExtensionUtils
import app.lifecycle3.ActivityStackManager
import androidx.browser.customtabs.CustomTabsIntent as TabsIntent

/**
 * Encapsulates the logic for opening the Custom Tabs entry point.
 */
public object CustomTabsLauncher {

    public fun openCustomTab(url: Uri, intentCustomer: TabsIntent.Builder.(Context) -> TabsIntent.Builder) {
        ExtensionUtils.invokeSafely({
            val context = ActivityStackManager.getTopActivity()
            context?.let {
                val intent = TabsIntent.Builder()
                // 显示页面标题
                intent.setShowTitle(true)

                // The customizer runs after setShowTitle, so it can override it. The builder it
                // returns, not necessarily the original, is the one built.
                intentCustomer(intent, it)
                    .build().launchUrl(it, url)
            }
        }, null)
    }

    public fun openCustomTabFromString(url: String, intentCustomer: TabsIntent.Builder.(Context) -> TabsIntent.Builder) {
        // Parsing happens outside the invokeSafely block, so only the lookup and launch are
        // wrapped.
        val uri = Uri.parse(url)
        ExtensionUtils.invokeSafely({
            val context = ActivityStackManager.getTopActivity()
            context?.let {
                val intent = TabsIntent.Builder()
                // 显示页面标题
                intent.setShowTitle(true)

                intentCustomer(intent, it)
                    .build().launchUrl(it, uri)
            }
        }, null)
    }
}
