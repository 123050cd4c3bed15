/*
 * Turns a raw IME height into the height left after subtracting a bottom inset already applied to
 * the layout. The inset is the content root's bottom padding, but only when both device and app
 * target API 36 or higher. The resolver's providers are called on every resolution, so current
 * values are used. Several Activity entry points build the same resolver.
 */
package com.ss.android.common.utility.edgetoedge

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View

fun Activity.getImeBottomInset(): Int {
    // On pre-36 behavior no inset is reported, so nothing is subtracted.
    if (!isTarget36Behavior()) return 0
    val root = findViewById<View>(android.R.id.content)
    // Returns 0 when the content view is not found.
    return root?.paddingBottom ?: 0
}

fun Context.isTarget36Behavior(): Boolean {
    // Both the running platform and the app's target SDK must be at least 36.
    return Build.VERSION.SDK_INT >= 36 /* BAKLAVA, newer than the compile SDK */ &&
            applicationInfo.targetSdkVersion >= 36
}

/**
 * 创建一个感知 target=36 的 IME 高度解析器。
 */
fun createTarget36AwareImeHeightResolver(
    targetSdkVersionProvider: () -> Int,
    legacyAppliedBottomInsetProvider: () -> Int,
    target36AppliedBottomInsetProvider: () -> Int,
): (rawImeHeight: Int) -> Int = { rawImeHeight ->
    val appliedBottomInset = target36AppliedBottomInsetProvider()
    val legacyAppliedBottomInset = legacyAppliedBottomInsetProvider()
    val targetSdkVersion = targetSdkVersionProvider()
    val isTarget36Behavior = Build.VERSION.SDK_INT >= 36 /* BAKLAVA, newer than the compile SDK */ &&
        targetSdkVersion >= 36
    val bottomInsetToSubtract =
        if (isTarget36Behavior) appliedBottomInset
        else legacyAppliedBottomInset

    if (rawImeHeight > 0) {
        (rawImeHeight - bottomInsetToSubtract.coerceAtLeast(0)).coerceAtLeast(0)
    } else {
        // A raw height of 0 or below gives 0. Otherwise, raw 900 with inset 120 gives 780; a
        // negative inset counts as 0, and an inset above the raw height clamps the result to 0.
        0
    }
}

/**
 * 创建默认的 IME 高度解析器。
 *
 * legacy 场景不减去任何底部 inset。
 */
fun createDefaultImeHeightResolver(
    targetSdkVersionProvider: () -> Int,
    target36AppliedBottomInsetProvider: () -> Int,
): (rawImeHeight: Int) -> Int {
    // Fixing the legacy inset at 0 means pre-36 behavior returns the raw height unchanged.
    return createTarget36AwareImeHeightResolver(
        targetSdkVersionProvider = targetSdkVersionProvider,
        legacyAppliedBottomInsetProvider = { 0 },
        target36AppliedBottomInsetProvider = target36AppliedBottomInsetProvider,
    )
}

/**
 * The providers read targetSdkVersion and the padding lazily on each call, not once at creation.
 */
fun Activity.createActivityImeHeightResolver(): (rawImeHeight: Int) -> Int =
    createDefaultImeHeightResolver(
        targetSdkVersionProvider = { applicationInfo.targetSdkVersion },
        target36AppliedBottomInsetProvider = { getImeBottomInset() },
    )

fun createImeHeightPatcher(activity: Activity): (rawImeHeight: Int) -> Int = activity.createActivityImeHeightResolver()

/**
 * Same resolver as createImeHeightPatcher, under another name.
 */
fun imeHeightMapper(activity: Activity): (rawImeHeight: Int) -> Int = createImeHeightPatcher(activity)

/**
 * Same resolver as createImeHeightPatcher, under another name.
 */
fun imeHeightProvider(activity: Activity): (rawImeHeight: Int) -> Int = createImeHeightPatcher(activity)
