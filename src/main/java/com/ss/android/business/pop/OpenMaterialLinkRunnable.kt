/*
 * Opens the deep link of a floating material when run, tagging it with the current page name and
 * the popup source. An absent or empty openUrl makes the run a no-op.
 */
package com.ss.android.business.pop

import androidx.core.os.bundleOf
import com.ss.android.business.push.deeplink.DeepLinkHandler
import com.ss.android.business.tiangong.custom.FloatingMaterial
import com.ss.commonbusiness.context.BaseActivity
import flutter.service.DeepLinkSource

class OpenMaterialLinkRunnable(
    val homePopupMaterial: FloatingMaterial,
    val activity: BaseActivity,
) : Runnable {

    override fun run() {
        val openUrl = homePopupMaterial.openUrl
        if (!openUrl.isNullOrEmpty()) {
            DeepLinkHandler.handle(
                openUrl,
                bundleOf(
                    "from_page" to activity.currentPageInfo?.pageName,
                ),
                DeepLinkSource.SOURCE_FROM_POPUP
            )
        }
    }
}
