/*
 * Opens the current countdown activity's page once its material passes isMaterialValid, and logs
 * and stops otherwise. The activity id comes from the countdown service proxy's state, and the
 * material comes from the loader's LiveData. When showPopup is set, it first observes the host
 * lifecycle, hides the bubble via EventBus, marks the popup shown and starts the activity if it
 * has not started. It then reports the open and routes either to a template page carrying the
 * material as JSON or to the material's URL through the Flutter delegate.
 */
package com.ss.android.business.main.solrania

import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.business.tiangong.loader.ComposeTemplateMaterial
import com.ss.android.business.tiangong.loader.SolraNiaActivityLoader
import com.ss.android.business.tiangong.loader.TiangongCountMapper
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.tiangong.ISolraNiaCountDownActivityService
import app.solrania.SolraNiaCountDownActivityServiceProxy
import events.BubbleVisibilityEvent
import flutter.service.FlutterServiceDelegate
import logging.Logger
import org.greenrobot.eventbus.EventBus
import router.SchemeRouter

/**
 * 打开首页气泡活动：校验物料后，按模板或链接打开活动页
 */
class HomePopupOpener(val service: SolraNiaUserActivityPopupServiceImpl,
  val activity: FragmentActivity,
  val showPopup: Boolean): Runnable {

     override fun run() {
        // Read first on the monotonic clock so the timing log and the lifecycle observer share one
        // start time.
        val ts = SystemClock.elapsedRealtime()

        // 当前活动状态
        val activityState: ISolraNiaCountDownActivityService.ActivityState? = SolraNiaCountDownActivityServiceProxy.state
        var activityIdTiangong: String? = activityState?.activityId

        // A missing state or id becomes an empty string, so every later call gets a non-null id.
        activityIdTiangong = activityIdTiangong ?: ""
        val materialLiveData = SolraNiaActivityLoader.materialLiveData
        val materialActivity: SolraNiaMaterial? = materialLiveData.value // 天宫物料
        if (!SolraNiaUserActivityPopupServiceImpl.isMaterialValid(materialActivity, activityIdTiangong)) {
            Logger.d("HBChain.PopupSvc", "[open] abort reason=invalidMaterial activityId=" + activityIdTiangong + " material=" + (materialActivity != null))
            return
        }
        // Checked again so materialActivity smart-casts to non-null for the reads below.
        if (materialActivity != null){
            Logger.d("HBChain.PopupSvc", "[timing] open start ts=" + ts + " activityId=" + activityIdTiangong)

            // 需要弹窗时：监听页面生命周期、发送气泡事件、标记弹窗并开始活动
            if (showPopup) {
                // The observer gets the same id and start timestamp as the timing log.
                activity.lifecycle.addObserver(OpenInternalObserver(activityIdTiangong, ts))

                val eventBus = EventBus.getDefault()
                eventBus.post(BubbleVisibilityEvent(false))
                SolraNiaCountDownActivityServiceProxy.markPopupShownAndClosed()

                // This guard keeps an already-started activity from being started twice.
                if (!SolraNiaCountDownActivityServiceProxy.isStarted(activityIdTiangong)) {
                    SolraNiaCountDownActivityServiceProxy.startActivity(activityIdTiangong)
                }
            }

            val templateMaterial: ComposeTemplateMaterial? = materialActivity.templateMaterial
            // Template material wins, and the URL branch runs only when templateMaterial is null.
            if (templateMaterial != null) {
                Logger.d("HBChain.PopupSvc", "[open] open template activityId=" + activityIdTiangong)
                service.reportOpen(activityIdTiangong, "template", showPopup)

                val pageAnimation: Int? = templateMaterial.getPageAnimation()
                val route = SchemeRouter.buildRoute(BaseApplication.getAppContext(), "exampleapp://splash_acitvity_page_v2")
                route.intent.putExtra("from_source", "activity_bubble")
                // The template is serialized whole so the target page can rebuild it from this
                // extra.
                route.intent.putExtra("template_tiangong", GsonUtils.toJsonString(templateMaterial))
                // The transition extra is added only when the template defines an animation.
                if (pageAnimation != null) {
                    route.intent.putExtra("activity_trans_type", pageAnimation)
                }
                route.open()
            } else {
                Logger.d("HBChain.PopupSvc", "[open] open url activityId=" + activityIdTiangong + " url=" + materialActivity.openUrl + " material.pageAnimationType " + materialActivity.pageAnimationType)
                service.reportOpen(activityIdTiangong, "url", showPopup)

                // A null openUrl is passed as an empty string, and pageAnimationType is mapped
                // through TiangongCountMapper.
                FlutterServiceDelegate.openUrl(materialActivity.openUrl ?: "", null, false, TiangongCountMapper.toTargetCount(materialActivity.pageAnimationType))
            }
        }
     }
}
