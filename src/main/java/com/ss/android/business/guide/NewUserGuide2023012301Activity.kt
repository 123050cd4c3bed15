/*
 * Configures a dark-themed guide pay screen by overriding hooks of BaseGuidePayActivity: guide
 * items come as a Flow from NewUserGuideViewModel, and the SKU id comes from the view model's plan
 * package text. The Lottie asset path, image interceptor, source tag and page info are fixed
 * values, while hardware acceleration follows a remote setting. openTutorial launches the screen
 * through the router with the caller's page name.
 */
package com.ss.android.business.guide

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.welsato.common.track.PageInfo
import com.ss.android.business.guide.lottie.GuideShowAllLottieImageInterceptor
import com.ss.android.business.guide.viewmodel.NewUserGuideViewModel
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import core.app.base.business.guide.GuideHelper
import app.core.biz.guide.pay.item.GuideItem as GuideContentProvider
import com.ss.android.ui_standard.animate.BitmapResourceProvider as LottieImageInterceptor
import router.SchemeRouter as RouteHelper
import kotlinx.coroutines.flow.Flow

class NewUserGuide2023012301Activity : BaseGuidePayActivity() {
    companion object {
        fun openTutorial(context: Context, fromPage: String) {
            val builder = RouteHelper.buildRoute(context, "pribelor://tutorial_page_2023012301")
            // The caller's page name is put on the route intent as the from_page extra before the
            // route opens.
            builder.intent.putExtra("from_page", fromPage)
            builder.open()
        }
    }

    private val viewModel: NewUserGuideViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears GuideHelper's need-show flag once the screen has been created.
        GuideHelper.setNeedShow(false)
    }

    override fun itemFlow(): Flow<GuideContentProvider> = viewModel.makeGuideFlow()

    override fun isHardwareAccelerated(): Boolean {
        // Hardware acceleration is on only when the free trial setting's enable flag is true.
        return SettingManagerDelegator.freeTrailSetting().enable
    }

    override fun getAnimationPath(): String {
        return "guide/showall/p1_p4.json"
    }

    override fun getComposition(): LottieImageInterceptor? {
        return GuideShowAllLottieImageInterceptor()
    }

    override val themeMode: UIThemeMode = UIThemeMode.DARK

    init { setCurrentPageInfo(PageInfo.create("activation_guide_page")) }

    override fun getGuideFromSource(): String? {
        return "activation_guide"
    }

    override fun getSkuId(): String? {
        return viewModel.getPlanPackageText()
    }

    override suspend fun showAnimation() {
    }
}
