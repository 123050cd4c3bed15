/*
 * Declares a service for other modules: building a solving-guide view with an optional card-click
 * callback, and opening the community guide page with initial data.
 */
package com.ss.android.components_api.widget_api

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.news.common.service.manager.IService

/**
 * 提供给其它模块使用的接口
 */
interface WidgetApi : IService {

    fun getSolvingGuideView(
        lifecycleOwner: LifecycleOwner?,
        context: Context,
        initData: String,
        onClickCard: (() -> Unit)?
    ): View

    fun launchCommunityGuidePage(context: Context, initData: String)
}
