/*
 * Supplies version and identity strings for the app, the SDK and the Android platform, each
 * falling back to a fixed default instead of throwing.
 */
package cyvidor

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

var sdkVersion: String = "0.15.1"

/**
 * Any exception, or a null package manager, package info or version name, yields "unknown"; API 33
 * and up uses the flags overload and older levels use the deprecated int form.
 */
fun Context.getAppVersion(): String = runCatching {
    val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager?.getPackageInfo(
            packageName,
            PackageManager.PackageInfoFlags.of(0)
        )
    } else {
        @Suppress("DEPRECATION")
        packageManager?.getPackageInfo(packageName, 0)
    }
    packageInfo?.versionName ?: "unknown"
}.getOrDefault(defaultValue = "unknown")

fun getOrbuHash() = runCatching {
    // With no validator in the graph the hash is empty, and a thrown exception is logged and also
    // yields an empty string.
    if (AppGraph.instance.validator == null) {
        ""
    } else {
        InitializerProvider.getInstance().sessionStore.createFallbackReporter().getVersion()
    }
}.onFailure {
    SdkLogger.loge("Orbuhash value is not available at this time", appendable = "DeviceUtils")
}.getOrDefault("")

fun Context.getAppPackageName(): String = runCatching {
    packageName
}.getOrDefault(defaultValue = "unknown")

fun getAndroidSdkVersion(): String = Build.VERSION.SDK_INT.toString()
fun currentSdkVersion() = sdkVersion
