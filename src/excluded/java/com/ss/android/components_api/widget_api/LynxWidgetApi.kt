/*
 * Declares the service contract for widget-level Lynx screens. Launch methods open pages or
 * dialogs from a Context and return nothing. View builders return a View or LiveSolvingResultView
 * that the caller attaches itself. Callers reach an implementation through LynxWidgetDelegate,
 * which fails on first use if no service is registered.
 */
package com.ss.android.components_api.widget_api

import android.content.Context
import android.view.View
import com.bytedance.news.common.service.manager.IService
import g.o.q
import app.core.base.components.widget.WidgetCallback
import app.core.base.components.widget.view.LiveSolvingResultView
import app.framework.router.interceptor.SmartRouterInterceptor

interface LynxWidgetApi : IService {

    fun getSmartRouterInterceptor(): SmartRouterInterceptor

    /**
     * The three TutorPro launchers share one shape: a Context, an initData string and a non-null
     * extras map. In LynxApi, intentExtra may be null.
     */
    fun launchTutorProRejectPage(
        context: Context, initData: String, intentExtra: Map<String, String>,
    )

    fun launchTutorProEvaluationPage(
        context: Context, initData: String, intentExtra: Map<String, String>,
    )

    fun launchTutorProOfflinePage(
        context: Context, initData: String, intentExtra: Map<String, String>,
    )

    /**
     * 获取邀请有礼tab 的lynx view
     */
    fun getInviteCycleView(
        activity: q?, context: Context, initData: String, callback: WidgetCallback?
    ): View

    /**
     * The nullable solvingGuideView parameter is a no-argument callback, not a view, despite its
     * name.
     */
    fun getSolvingGuideView(
        activity: q?, context: Context, initData: String, solvingGuideView: (() -> Unit)?
    ): View

    /**
     * The profile and rate builders both return LiveSolvingResultView; only getProfileView takes a
     * callback.
     */
    fun getProfileView(
        act: q?, context: Context, initData: String, callback: WidgetCallback?
    ): LiveSolvingResultView

    fun getLiveSolvingResultRateView(
        act: q?, context: Context, initData: String
    ): LiveSolvingResultView

    /**
     * launch 优惠券列表
     */
    fun launchCouponPage(
        context: Context, initData: String
    )

    /**
     * launch 购买页面
     */
    fun launchPayPage(
        context: Context, plusLevel: Int, productInfo: Any, productPriceInfo: Any, productType: Int, teaParams: Any?
    )

    /**
     * 打开url的Lynx页面
     */
    fun launchLynxPageByUrl(context: Context,url: String, initData: String)


    /**
     * launch 导题订阅 lynx页面
     */
    fun launchPlusSubscribePage(
        context: Context, initData: String
    )

    /**
     * launch 问导题会话弹窗
     */
    fun launchAskTutorDialog(
        context: Context, initData: String
    )


    /**
     * launch assetHistory
     */
    fun launchAssetHistory(context: Context)


}
