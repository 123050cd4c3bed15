/*
 * Requests splash materials in the receiver scope and routes the results to the success and error
 * callbacks.
 */
package com.ss.android.business.tiangong

import kotlinx.coroutines.CoroutineScope

/**
 * 更新闪屏数据
 */
suspend fun CoroutineScope.refreshSplashMaterial() {
    TianGong.instance.requestMaterials(this, listOf("splash"), SplashMaterialSuccessCallback, SplashMaterialErrorCallback)
}
