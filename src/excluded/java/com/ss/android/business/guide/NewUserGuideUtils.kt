/*
 * Routes a user to the tutorial page, a payment onboarding page or the photo page, using two
 * UserGuideSp flags and the open-page config JSON. openGuidePage sends users who have not seen the
 * guide to the tutorial, and otherwise hands off to toNewUserGuidePayOrMain. That method parses
 * the config, logs whether a sell-info entry exists, and then picks either the onboarding page or
 * the photo page.
 */
package com.ss.android.business.guide

import android.content.Context
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp
import com.ss.android.service.lynx.LynxWidgetDelegate
import lib.app.event.base.logger.EventLogger
import lib.app.main.base.guide.UserGuideSp
import lib.app.main.base.thread.ThreadUtils
import logging.Logger
import lib.app.main.service.openpage.OpenPageConfig
import lib.app.main.util.helper.JsonUtils
import lib.basic.common.router.scheme.SchemeRouter
import lib.tools.outline.support.CommonUtils

object NewUserGuideUtils {
    fun openGuidePage(context: Context, fromPage: String) {
        if (UserGuideSp.hasShowNewGuide()) {
            toNewUserGuidePayOrMain(context)
        } else {
            // 先展示引导页
            SchemeRouter.buildRoute(context, "exampleapp://tutorial_page_2023012301")
                .also { it.intent.putExtra("from_page", fromPage) }
                .open()
        }
    }

    fun toNewUserGuidePayOrMain(context: Context) {
        val confString =  OpenPageConfig.getOpenPageConfString();
        val guideSpId = JsonUtils.fromJson(confString, GetInitialSellInfoResp::class.java)
            ?.let {resp->
                resp.initialSellInfoMap?.let {
                    // Reads key 2 of initialSellInfoMap; guideSpId is null when the parsed
                    // response, its map or this key is missing.
                    it[2]
                }
            }
        CommonUtils.newLogParams("type","new_user_guide_pay_from_server")
            .also {
                // status is 1 whenever an entry was found and 0 otherwise, whatever its switch_
                // value is.
                it.put("status",if (guideSpId == null ) 0 else 1)
            }
            .let { params ->
                EventLogger.log("dev_feature_stability", params)
            }

        Logger.d(
            "UserGuideSp",
            "toNewUserGuidePayOrMain: NewUserGuideSp.hasShowNewGuidePay ${UserGuideSp.hasShowNewGuidePay()} guideSellInfo?.switch_ ${guideSpId?.`switch_`}"
        )

        when {
            // Example: pay guide not yet shown and an entry with switch_ true opens the Lynx page
            // with the whole config string; a null entry or switch_ false falls through to else.
            !UserGuideSp.hasShowNewGuidePay() && guideSpId != null &&
                    guideSpId.`switch_` -> {
                LynxWidgetDelegate.launchOnBoardingPage(
                    context,
                    "open_screen_payment_guide",
                    confString
                )
            }
            else -> {
                // Both flags are set, so later openGuidePage calls skip the tutorial and this
                // method goes straight to this branch again.
                UserGuideSp.run {
                    setHasShowNewGuidePay(true)
                    setHasShowNewGuide(true)
                }
                ThreadUtils.post {
                    SchemeRouter.buildRoute(context, "exampleapp://takePhoto")
                        .open()
                }
            }
        }
    }
}
