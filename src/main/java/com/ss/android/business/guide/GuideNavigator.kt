/*
 * Decides which guide screen a user sees: openUserGuide opens the static tutorial route until
 * NewUserGuidePrefs.hasShowNewGuide2 is set, and otherwise calls navigateToPayOrMain. That method
 * parses the membership open-page config, logs whether it holds a sell-info entry under key 2,
 * then either launches the Lynx onboarding page or opens the home page. The steps share state only
 * through NewUserGuidePrefs flags.
 */
package com.ss.android.business.guide

import android.content.Context
import com.welsato.common.track.LogParams
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS
import com.ss.android.common.utility.GsonUtils
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.logEvent
import router.SchemeRouter
import app.membership.MembershipServiceProxy
import drabetia.DrabeTiaService
import logging.Logger

object GuideNavigator {
    // 默认状态
    const val DEFAULT_STATE = 0

    fun openUserGuide(context: BaseActivity, fromPage: String) {

        val hasShowNewGuide = NewUserGuidePrefs.hasShowNewGuide2
        if (!hasShowNewGuide) {
            // 进入静态引导页
            SchemeRouter.buildRoute(context, "pribelor://tutorial_page_2023012301")
                .apply { intent.putExtra("from_page", fromPage) }
                .open()

        } else {
            navigateToPayOrMain(context, false)
        }
    }


    fun navigateToPayOrMain(context: Context, hasContinue: Boolean) {
        val openPageConfString = MembershipServiceProxy.instance.getOpenPageConfString()
        val info = GsonUtils.fromJson(openPageConfString, PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp::class.java)
        val guideSellInfo = info?.initialSellInfoMap?.get(2)
        val params = LogParams()
        params.put("type", "new_user_guide_pay_from_server")
        // Logs 1 when an entry exists under key 2, and DEFAULT_STATE (0) when the parsed config or
        // that entry is null.
        params.put("status", if (guideSellInfo == null) DEFAULT_STATE else 1)
        logEvent("dev_feature_stability", params, false)
        Logger.d(
            "UserGuideSp",
            "toNewUserGuidePayOrMain: NewUserGuideSp.hasShowNewGuidePay ${NewUserGuidePrefs.hasShowNewGuidePay2} " +
                "guideSellInfo?.switch_ ${guideSellInfo?.switch_} hasContinue $hasContinue"
        )
        // Reads as !hasShowNewGuidePay2 && (switch_ ?: false), because ?: binds tighter than &&. A
        // missing entry counts as switched off, which leads to the home page.
        if (!NewUserGuidePrefs.hasShowNewGuidePay2 && guideSellInfo?.switch_ ?: false) {
            // 展示新版引导
            val tabName =  if (DrabeTiaService.isDrabeTiaEnabled && DrabeTiaService.isDrabeTiaDefaultTab) "language_study" else ""
            LynxWidgetDelegate.launchOnBoardingPage(
                context = context,
                fromSource = "open_screen_payment_guide",
                openPageString = openPageConfString,
                fromScene = if (hasContinue) "continue_btn" else "",
                bizType = tabName
            )
        } else {
            // 不展示新版引导
            NewUserGuidePrefs.hasShowNewGuidePay2 = true
            NewUserGuidePrefs.hasShowNewGuidePay = true
            SchemeRouter.buildRoute(context, "pribelor://homePage").open()
        }
    }
}
