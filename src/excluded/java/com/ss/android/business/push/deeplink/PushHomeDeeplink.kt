package com.ss.android.business.push.deeplink

import android.content.Context
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.HomeItemListConfig
import com.ss.android.business.main.MainTabUtils
import com.ss.android.infrastructure.abtest.readFixedHomeEligibility
import homepage.config.HomePageConfigProxy
import router.RouteBuilder
import router.SchemeRouter

/**
 * 跳转到指定或默认Home Tab
 */
object PushHomeDeeplink {

  /**
   * The tab id extra is always the home fragment; the landing tab is changed only by the homeTabId
   * route param added below.
   */
  fun createHomePageDeeplink(context: Context, isPush: Boolean): RouteBuilder {
    val routeBuilder = SchemeRouter.buildRoute(context, "exampleapp://homePage")
    routeBuilder.intent.putExtra("key_is_push", isPush)
    routeBuilder.intent.putExtra("key_tab_id", HOME_TAB_ID)
    val isFixedHome = readFixedHomeEligibility()
    val homePageConfigSnapshot: HomeItemListConfig? = HomePageConfigProxy.instance.getHomePageConfigSnapshot()
    val isHomePageConfigEnabled = homePageConfigSnapshot != null && homePageConfigSnapshot.isEnabled
    val validTabNames = MainTabUtils.validTabNames
    // Either the experiment flag or an enabled home page config fixes the home; a null config
    // snapshot counts as disabled.
    val fixedHomeEligibility = isFixedHome || isHomePageConfigEnabled
    if (!fixedHomeEligibility) {
      // 首页未固定时指定默认落到拍照 Tab
      routeBuilder.withParam("homeTabId", ARTICAM_TAB_ID)
    }
    return routeBuilder
  }

  private const val ARTICAM_TAB_ID = "take_photo"
  private const val HOME_TAB_ID = "home_fragment"
}
