package com.ss.android.business.main.solrania

import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.business.tiangong.loader.TiangongCountMapper
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import flutter.service.FlutterServiceDelegate
import router.SchemeRouter

/**
 * 打开活动页
 */
class BubbleOpenRunnable(
    private val controller: SolraNiaController,
    private val material: SolraNiaMaterial
) : Runnable {

    override fun run() {
        // The controller may be released during the 200 ms click delay, and then nothing opens.
        if (controller.isReleased) return

        // 有模板素材时通过路由打开模板页
        if (material.templateMaterial != null) {
            val pageAnimation = material.templateMaterial?.getPageAnimation()

            // A template takes precedence, and openUrl is ignored whenever templateMaterial is
            // set.
            val route = SchemeRouter.buildRoute(BaseApplication.instance, "pribelor://splash_acitvity_page_v2")
            route.intent.putExtra("from_source", "activity_bubble")
            // The whole template is passed to the target page as a JSON string.
            route.intent.putExtra("template_tiangong", GsonUtils.toJsonString(material.templateMaterial))
            if (pageAnimation != null) {
                // The transition extra is added only when the template sets one.
                route.intent.putExtra("activity_trans_type", pageAnimation)
            }
            route.open()
            return
        }

        // 否则打开素材的 openUrl
        FlutterServiceDelegate.openUrl(
            material.openUrl ?: "",
            null,
            false,
            TiangongCountMapper.toTargetCount(material.pageAnimationType)
        )
    }
}
