/*
 * Drives the community post-question screen: it loads the list of point-cost options, lets a Lynx
 * half-screen page pick one, and shows a one-time price tip above an anchor view. getPointConfig
 * fills PostQuestionState with the response, and the half-screen opened by openEditPriceDialog
 * gets that response as JSON. The page's "select_points" callback writes the chosen option back
 * into the same state. The registration methods come in pairs (add/unregister, inject/unregister),
 * so a screen should undo each one it sets up. halfPageDialog and priceTipsView hold the open
 * dialog and tip so that later calls can dismiss or hide them.
 */
package com.ss.android.business.community.viewmodel

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.client.core.business.base.ext.defaultCostPoints
import com.ss.android.common.utility.extension.hide
import com.renvenia.android.h.intelligence.R
import app.client.core.business.community.state.PostQuestionState
import com.ss.android.common.utility.GsonUtils
import androidx.core.view.animation.PathInterpolatorCompat
import com.ss.android.common.utility.utils.getScreenWidth
import app.client.core.tracking.event.PostQuestionTracker
import app.client.core.ui.anim.BubbleAnimListener
import app.client.core.ui.anim.BubbleAnimParam
import app.settings.SettingsManager
import com.bytedance.rpc.RpcClient
import app.rpc.service.commerce.points.CommercePointsApi
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.melsatro.pribelor.proto.api.CommercePoints.GetPostCostPointListReq
import com.melsatro.pribelor.proto.api.CommercePoints.GetPostCostPointListResp
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.MainThreadHandler
import com.ss.android.components_api.lynx_api.LynxDelegate
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.bytedance.event.IEHITrackHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PostQuestionViewModel(initialState: PostQuestionState) : MavericksViewModel<PostQuestionState>(initialState) {

    private var halfPageDialog: Dialog? = null
    private var priceTipsView: View? = null

    fun addBusinessHandler() {
        WebDelegate.addBusinessHandler("select_points") { map, _, _ ->
            val index = map["index"]?.toIntOrNull() ?: return@addBusinessHandler
            setState {
                // Round-trips the response through JSON to get a separate instance, so the
                // isDefault flags can be changed without mutating the object held by the current
                // state. For example, index 1 with three configs leaves only the second marked
                // default.
                val resp = GsonUtils.fromJson(GsonUtils.toJson(getPostCostResp), GetPostCostPointListResp::class.java)
                resp.config.forEach { it.isDefault = false }
                resp.config.forEachIndexed { i, config ->
                    if (i == index) {
                        config.isDefault = true
                    }
                }
                return@setState copy(getPostCostResp = resp, postCostPoints = resp.defaultCostPoints())
            }
        }
    }

    fun unregisterSelectPointsHandler() {
        WebDelegate.removeBusinessHandler("select_points", null)
    }

    fun injectHalfPageInterceptor() {
        WebDelegate.injectHalfPageExitInterceptor {
            if (halfPageDialog?.isShowing == true) {
                halfPageDialog?.dismiss()
            }
        }
    }

    fun unregisterHalfPageExitInterceptor() {
        WebDelegate.removeHalfPageExitInterceptor()
    }

    suspend fun getPointConfigInner(): GetPostCostPointListResp {
        return withContext(Dispatchers.IO) {
            val request = GetPostCostPointListReq()
            RpcClient.getService(CommercePointsApi::class.java).getPostCostPointListSync(request)
        }
    }

    fun getPointConfig() {
        // execute delivers each Async stage to the reducer below: first Loading, then Success or
        // Fail.
        suspend {
            getPointConfigInner()
        }.execute { async ->
            val isLoading = when (async) {
                is Loading, is Uninitialized -> true
                is Success, is Fail -> false
            }
            // On Loading or Fail, the previous response, points and amount are kept, so a failed
            // reload does not clear values already shown.
            var resp = getPostCostResp
            var points = postCostPoints
            var uiAmount = this.amount
            if (async is Success) {
                resp = async()
                points = resp.defaultCostPoints()
                uiAmount = resp.amount
            }
            copy(
                isLoading = isLoading || isPrivate,
                getPostCostResp = resp,
                postCostPoints = points,
                amount = uiAmount,
            )
        }
    }

    fun setFromTrial(fromTrial: Boolean) {
        setState {
            copy(
                isFromTrial = fromTrial
            )
        }
    }

    fun openEditPriceDialog(activity: Activity, onDismiss: () -> Unit) {
        // withState supplies the current state, so the page receives whatever cost response is
        // loaded at call time. The dialog is built on the main thread.
        withState {
            val communitySetting = SettingsManager.getSettings(IAppSettings::class.java).communityPostSetting()
            MainThreadHandler.runOnMainThread {
                priceTipsView?.hide()
                // The height is 248 dp converted to pixels and rounded. For example, density 3
                // gives 744.5, which truncates to 744. The url and bundle entries of pageParams
                // are cast to String.
                val dialog = LynxDelegate.launchHalfScreen(
                    activity,
                    (BaseApplication.instance.resources.displayMetrics.density * 248 + 0.5f).toInt(),
                    communitySetting.pageParams["url"] as String,
                    communitySetting.title,
                    communitySetting.pageParams["bundle"] as String,
                    GsonUtils.toJson(it.getPostCostResp),
                    onDismiss
                )
                // Kept so that the exit interceptor from injectHalfPageInterceptor can dismiss
                // this dialog.
                halfPageDialog = dialog
            }
        }
    }

    /**
     * Shared by every trackOnce call on this instance, so only the first show event is sent,
     * whatever its name. track is not gated by this flag.
     */
    private var trackEnabled = true

    fun track(
        eventName: String?,
        eventHandler: IEHITrackHandler,
    ) {
        PostQuestionTracker.trackEvent(eventHandler, eventName)
    }

    fun trackOnce(
        eventName: String?,
        eventHandler: IEHITrackHandler,
    ) {
        if (!trackEnabled) {
            return
        }
        trackEnabled = false
        PostQuestionTracker.trackShowEvent(eventHandler, eventName)
    }

    fun showEditPriceTips(view: View) {
        if (!CommunitySp.showEditPriceTips) {
            return
        }
        // The flag is cleared before the 500 ms delay, so later calls return early even if the tip
        // never appears.
        CommunitySp.showEditPriceTips = false
        view.postDelayed(
            {
                val context = view.context
                val tipsView = TextView(context)
                priceTipsView = tipsView
                tipsView.apply {
                    text = context.getText(R.string.community_edit_price_tips)
                    textSize = 12f
                    gravity = Gravity.CENTER
                    setTextColor(context.resources.getColor(R.color.yellow_FF9C23))
                    background = context.getDrawable(R.drawable.community_edit_price_tips_bg)

                    val viewLocation = Rect()
                    view.getGlobalVisibleRect(viewLocation)
                    // Measuring before layout gives measuredHeight, which the top margin below
                    // needs.
                    measure(
                        View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT, View.MeasureSpec.AT_MOST)
                    )
                    val params = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.gravity = Gravity.TOP or Gravity.END

                    val paddingMarginEnd = (BaseApplication.instance.resources.displayMetrics.density * 24 + 0.5f).toInt()
                    val paddingMarginTop = (BaseApplication.instance.resources.displayMetrics.density * 6 + 0.5f).toInt()
                    // Right-aligns the tip 24 dp inside the anchor's right edge and lifts it above
                    // the anchor by its own height plus 6 dp. For example, with density 3, screen
                    // width 1080, anchor right 1000, anchor top 500 and tip height 60: marginEnd
                    // is 1080 - 1000 - 72 = 8 and topMargin is 500 - 60 - 18 = 422.
                    params.marginEnd = getScreenWidth(context) - viewLocation.right - paddingMarginEnd
                    params.topMargin = viewLocation.top - measuredHeight - paddingMarginTop
                    layoutParams = params
                }
                // When the context is not an Activity, the tip is not attached, but the animation
                // and hide timer still run on the detached view.
                val activity = view.context as? Activity
                activity?.findViewById<FrameLayout>(android.R.id.content)?.addView(tipsView)
                startBubbleAnim(tipsView)
                // The tip is hidden 3000 ms after it appears. Only its visibility changes; it
                // stays attached to the content frame.
                view.postDelayed({
                    tipsView.hide()
                }, 3000)
            }, 500
        )
    }

    // Moves the view up by 10px, then back down once the first animation ends.
    fun startBubbleAnim(view: View) {
        // The return animation is built first because upParam's onEnd captures downAnim. It goes
        // from -10 back to 0 over 250 ms with the same ease curve.
        val downParam = BubbleAnimParam(
            view, 250L, -10f, 0f, "translationY",
            PathInterpolatorCompat.create(0.5f, 0f, 0.5f, 1f)
        )
        val downAnim = ObjectAnimator.ofFloat(downParam.target, downParam.propertyName, downParam.from, downParam.to).apply {
            duration = downParam.duration
            interpolator = downParam.interpolator
            repeatCount = downParam.repeatCount
            addListener(BubbleAnimListener(downParam))
        }
        val upParam = BubbleAnimParam(
            view, 250L, 0f, -10f, "translationY",
            PathInterpolatorCompat.create(0.5f, 0f, 0.5f, 1f),
            onEnd = { downAnim.start() }
        )
        // The rising animation goes from 0 to -10 over 250 ms, so the whole bounce takes 500 ms
        // when neither part repeats.
        val upAnim = ObjectAnimator.ofFloat(upParam.target, upParam.propertyName, upParam.from, upParam.to).apply {
            duration = upParam.duration
            interpolator = upParam.interpolator
            repeatCount = upParam.repeatCount
            addListener(BubbleAnimListener(upParam))
        }
        // Only the rising animation is started here. The return animation starts from upParam's
        // onEnd callback.
        upAnim.start()
    }

}
