/*
 * Hosts the AI home page: a dark-themed fragment that plays an animated background and wires click
 * handlers for history, typed questions, interests and camera scanning. Asking a question is gated
 * on the view model's canAsk, and a quota toast is shown otherwise. Equity, quota and login
 * observers plus a login listener are set up in onViewCreated, and the listener is removed in
 * onDestroy. Each time the page becomes visible it refreshes the view model, may show the one-time
 * guide dialog, and starts or stops the background animation.
 */
package com.pribelor.business.gauth_ai

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.common.base.formatResString
import app.common.base.net.host.config.HostConfig
import app.common.base.requestPermissions
import app.common.base.service.account.AccountService
import app.common.base.setSafeClickListener
import app.common.base.setScaleClickListener
import app.common.base.setViewLightBgForDarkMode
import app.common.base.ui.widget.toast.ToastOption
import app.common.base.ui.widget.toast.showToast
import app.common.base.util.system.helper.VibratorHelper
import com.ss.commonbusiness.context.track.PageTrackable
import app.gauth.ai.core.EquityObserver
import app.gauth.ai.core.GauthAIManager
import app.gauth.ai.core.GauthAIViewModel
import app.gauth.ai.core.LoginObserver
import app.gauth.ai.core.QuotaObserver
import router.SchemeRouter
import app.track.event.click.ClickTracker
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.pribelor.business.gauth_ai.chat.AiChatWebviewPreLoader
import com.pribelor.business.gauth_ai.guide.GauthAIGuideFragment
import com.pribelor.business.gauth_ai.guide.GauthAIInterestsFragment
import com.pribelor.business.gauth_ai.text_input.GauthAITextInputFragment
import com.welsato.common.track.PageInfo
import com.ss.android.common.utility.context.ExtendedActivity
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseFragment
import kotlinx.android.synthetic.main.fragment_gauth_ai.*
import kotlinx.coroutines.launch
import java.net.URLEncoder

class GauthAIFragment : BaseFragment(), PageTrackable {

    companion object {
        val historyUrl =
            "${HostConfig.instance.baseUrl()}gauth-ai/html/history/index.html?ehi_theme=dark"
        /**
         * The history URL is percent-encoded as a query value so its own "?" and "=" characters
         * are not read as parameters of the outer webview route.
         */
        val historyLaunchUrl =
            "pribelor://webview?url=${URLEncoder.encode(historyUrl, "UTF-8")}"

        fun create() = GauthAIFragment()
    }

    val viewModel: GauthAIViewModel by viewModels()
    private var guideFragment: GauthAIGuideFragment? = null
    /**
     * Set when the guide is shown and cleared only by the login listener, so the guide appears at
     * most once between login state changes, even after it is dismissed.
     */
    private var guideShowing = false
    private var pageInfo = PageInfo.create("gauth_ai_home_page")
    override val themeMode: UIThemeMode = UIThemeMode.DARK
    override fun getCurrentPageInfo(): PageInfo = pageInfo

    fun openHistory() {
        activity?.run {
            SchemeRouter.buildRoute(this, historyLaunchUrl).open()
        }
    }


    /**
     * Sends a click event whose log id is the action name and whose "result" param is the outcome,
     * for example ("scan_to_solve", "limit") when the quota blocks asking.
     */
    fun reportResult(result: String, reason: String) {
        ClickTracker.trackClick(
            startScene = this,
            logId = result,
            extraCustomParam = mapOf("result" to reason)
        )
    }

    /**
     * Runs on each login state change: it reloads the manager's data and clears guideShowing so
     * pageVisibleState may offer the guide again.
     */
    private val loginStateListener: (Boolean) -> Unit = {
        GauthAIManager.instance.refresh()
        guideShowing = false
    }


    override fun setCurrentPageInfo(pageInfo: PageInfo?) {
        // A null argument is ignored and the current page info is kept.
        this.pageInfo = pageInfo ?: return
    }

    override fun isAutoTrackEnabled(): Boolean = false

    override fun fragmentLayoutId(): Int = R.layout.fragment_gauth_ai

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ivGifBack?.run {
            val draweeController = Fresco.newDraweeControllerBuilder().apply {
                setUri(Uri.parse("res://${ivGifBack?.context?.packageName}/${R.drawable.gauth_ai_main_anim_back}").toString())
                setAutoPlayAnimations(true)
            }.build()
            controller = draweeController
        }
        btnHistory?.setSafeClickListener {
            ClickTracker.trackClick(
                startScene = this,
                logId = "topic_history",
            )
            openHistory()
        }
        inputView?.setSafeClickListener {
            ClickTracker.trackClick(
                startScene = this,
                logId = "typing_question_context",
            )
            // The quota is checked before the text input opens; when it is exhausted, the current
            // quota value is formatted into the toast message.
            if (viewModel.canAsk) {
                reportResult("typing_question_context", "succeed")
                GauthAITextInputFragment.create().show(childFragmentManager, "GauthAITextInputFragment")
            } else {
                reportResult("typing_question_context", "limit")
                ToastOption.create().showToast(formatResString(R.string.Gauthai_ask_question_quotas, viewModel.quota))
            }
        }

        btnInterests?.setSafeClickListener {
            ClickTracker.trackClick(
                startScene = this,
                logId = "interest_management",
            )
            GauthAIInterestsFragment.newInstance().show(childFragmentManager, "GauthAIInterestsFragment")
        }
        takePhotoButtonBg?.apply {
            // shrinks the button to 0.9 while pressed
            setScaleClickListener(this, 0.9f, View.OnClickListener {
                ClickTracker.trackClick(
                    startScene = this@GauthAIFragment,
                    logId = "scan_to_solve",
                )
                VibratorHelper.instance.vibrate()
                if (viewModel.canAsk) {
                    reportResult("scan_to_solve", "succeed")
                    lifecycleScope.launch {
                        // Camera permission is requested inside a coroutine on the fragment's
                        // lifecycle scope; the photo page opens only when permission is granted,
                        // and a denial does nothing further.
                        val requestPermissionRes = requestPermissions(activity as ExtendedActivity, listOf(Manifest.permission.CAMERA), R.string.utility_permission_camera_rationale)
                        if (requestPermissionRes.granted) {
                            SchemeRouter.buildRoute(activity, "pribelor://guath_ai_photo_page").open()
                        }
                    }
                } else {
                    reportResult("scan_to_solve", "limit")
                    ToastOption.create().showToast(formatResString(R.string.Gauthai_ask_question_quotas, viewModel.quota))
                }
            })
        }
        applyThemeStyles()
        EquityProvider.equityLiveData.observe(viewLifecycleOwner, EquityObserver())
        // Passing true registers the listener; onDestroy passes false to unregister the same
        // instance.
        AccountService.instance.registerLoginStateChangeListener(loginStateListener, true)
        viewModel.quotaLiveData.observe(viewLifecycleOwner, QuotaObserver(this))
        viewModel.loginLiveData.observe(viewLifecycleOwner, LoginObserver(this))
        AiChatWebviewPreLoader.createWebView()
    }

    override fun onDestroy() {
        super.onDestroy()
        AccountService.instance.registerLoginStateChangeListener(loginStateListener, false)
    }

    fun applyThemeStyles() {
        val isDarkMode = GauthAIManager.instance.isDarkMode()
        btnInterests?.setViewLightBgForDarkMode(isDarkMode)
        ivSparks?.setViewLightBgForDarkMode(isDarkMode)
        tvSparksPrefix?.setViewLightBgForDarkMode(isDarkMode)
        ivNormal?.setViewLightBgForDarkMode(!isDarkMode)
        // The title's horizontal bias is changed only when its params are ConstraintLayout params:
        // 0.65 in dark mode and 0.55 otherwise. Assigning layoutParams back makes the view apply
        // the change.
        val constraintLayoutParams = tvTitle?.layoutParams as? ConstraintLayout.LayoutParams
        constraintLayoutParams?.run {
            horizontalBias = if (isDarkMode) {
                0.65f
            } else {
                0.55f
            }
            tvTitle?.layoutParams = this
        }
    }

    override fun pageVisibleState(isVisible: Boolean) {
        super.pageVisibleState(isVisible)
        if (isVisible) {
            viewModel.refresh()
            // The guide shows only when the feature is enabled, dark mode is on, the stored flag
            // is still false, no guide is currently visible and none has been shown since the last
            // login change.
            if (GauthAIManager.instance.isEnabled() && GauthAIManager.instance.isDarkMode() && !GauthAIUserSP.hadFinishedGauthAIGuide &&
                guideFragment?.isVisible != true && !guideShowing) {
                guideShowing = true
                guideFragment = GauthAIGuideFragment.newInstance()
                guideFragment?.show(
                    childFragmentManager,
                    "GauthAIGuideFragment"
                )
                // Clearing the reference on dismiss lets the isVisible check pass again, while
                // guideShowing still blocks a repeat.
                guideFragment?.setOnDismissCallback {
                    guideFragment = null
                }
            }
            // Resumes the background animation when the page is visible and stops it when hidden;
            // the animatable may be null before Fresco has loaded the image.
            ivGifBack?.run {
                (controller as AbstractDraweeController<*, *>?)?.animatable?.start()
            }
        } else {
            ivGifBack?.run {
                (controller as AbstractDraweeController<*, *>?)?.animatable?.stop()
            }
        }
    }

}
