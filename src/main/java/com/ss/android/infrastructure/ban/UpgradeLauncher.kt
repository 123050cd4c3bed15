package com.ss.android.infrastructure.ban

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import logging.Logger

/**
 * Opens this app's store page, where the user installs the newer version the upgrade dialog
 * names.
 */
fun startUpgrade(activity: Activity) {
    val intent = Intent(
        Intent.ACTION_VIEW,
        Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
    )
    try {
        activity.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Logger.e("Upgrade", "no app opens the store page", e)
    }
}
