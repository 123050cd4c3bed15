/*
 * Global Spark defaults installed by CrossPlatformService.init through h_2.a. Only the title bar
 * and status view hooks return project adapters, a() returns a fresh h_2.b_2 each call, and the
 * remaining hooks do nothing.
 */
package com.ss.android.common_business.cross_platform

import com.bytedance.hybrid.spark.b_2
import com.bytedance.hybrid.spark.h_2
import com.bytedance.hybrid.spark.api.x_2
import com.bytedance.hybrid.spark.api.y_2
import com.ss.android.common_business.cross_platform.adapter.activity.EhiStatusViewProvider
import com.ss.android.common_business.cross_platform.adapter.activity.TitleBarAdapter

/**
 * Spark 的全局基础配置
 */
class SparkProvider : b_2 {
    override fun a(): h_2.b_2 {
        return h_2.b_2()
    }

    override fun b() {}
    override fun c() {}
    override fun d() {}

    override fun e(): y_2 {
        return TitleBarAdapter()
    }

    override fun f(): x_2 {
        return EhiStatusViewProvider()
    }

    override fun g() {}
}
