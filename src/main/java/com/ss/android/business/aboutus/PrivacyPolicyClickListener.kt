/*
 * Opens the privacy policy in the webview route, with the URL resolved through WebUrls. The
 * toolbar is hidden, and the About Us page name goes along as from_page.
 */
package com.ss.android.business.aboutus

import android.view.View
import com.ss.android.business.web.page.WebUrls
import com.ss.android.common.utility.context.BaseApplication
import router.SchemeRouter

class PrivacyPolicyClickListener(val activity: AboutUsActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val route = SchemeRouter.buildRoute(BaseApplication.appContext, "pribelor://webview")
        route.intent.putExtra(
            "url",
            WebUrls.resolveUrl(WebUrls.privacyPolicyPath),
        )
        // This is null when the activity's pageInfo has been set to null through
        // setCurrentPageInfo.
        route.intent.putExtra(
            "from_page",
            activity.pageInfo?.pageName,
        )
        route.intent.putExtra("intent_key_show_toolbar", false)
        route.open()
    }
}
