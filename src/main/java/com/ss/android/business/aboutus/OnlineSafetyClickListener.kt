/*
 * Opens the Australian online-safety page in the webview route. It passes the resolved URL, the
 * activity's current page name as from_page, and asks for the toolbar to be hidden.
 */
package com.ss.android.business.aboutus

import android.view.View
import com.ss.android.business.web.page.WebUrls
import com.ss.android.common.utility.context.BaseApplication
import router.SchemeRouter

class OnlineSafetyClickListener(val activity: AboutUsActivity) : View.OnClickListener {

  override fun onClick(v: View?) {
    val route = SchemeRouter.buildRoute(BaseApplication.appContext, "pribelor://webview")
    route.intent.putExtra(
      "url",
      WebUrls.resolveUrl(WebUrls.auSafetyPath),
    )
    route.intent.putExtra(
      "from_page",
      activity.pageInfo?.pageName,
    )
    route.intent.putExtra("intent_key_show_toolbar", false)
    route.open()
  }
}
