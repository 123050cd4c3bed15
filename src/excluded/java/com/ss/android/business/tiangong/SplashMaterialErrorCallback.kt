/*
 * Clears the splash cache's loading flag when a splash material request fails.
 */
package com.ss.android.business.tiangong

import app.common.base.feature.splash.SplashCache

/**
 * 闪屏素材请求失败回调
 */
object SplashMaterialErrorCallback : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        SplashCache.loading = false
    }
}
