/*
 * Listens for system broadcasts and, on ACTION_CLOSE_SYSTEM_DIALOGS, tells SplashAdManager to show
 * the splash ad again.
 */
package com.ss.commonbusiness.ads.admob

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 收到关闭系统弹窗的广播时，标记需要再展示一次开屏广告
 */
class LauncherBroadcast: BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        // String?.equals accepts a null intent or action, which simply does not match.
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            SplashAdManager.setShouldShowSplashAd(true)
        }
    }
}
