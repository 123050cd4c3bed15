/*
 * On click, routes to the in-app webview scheme with the resolved terms path as its url and the
 * activity's page name as from_page, which is null when pageInfo is absent. The toolbar is hidden.
 */
package com.ss.android.business.aboutus

import android.view.View
import com.ss.android.business.web.page.WebUrls
import com.ss.android.common.utility.context.BaseApplication
import router.SchemeRouter

class TermsOfServiceClickListener(
    private val activity: AboutUsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        SchemeRouter.route(
            BaseApplication.getAppContext(),
            "pribelor://webview"
        )
            .withParam("url", WebUrls.resolveUrl(WebUrls.termsPath))
            .withParam("from_page", activity.pageInfo?.pageName)
            .withParam("intent_key_show_toolbar", false)
            .start()
    }
}
