/*
 * Handles taps on a splash template button by branching on the material type. A pay material
 * starts a purchase at most once, logs a payment click, and then either fetches subscription
 * prices through a callback or launches the pay flow with details the activity already holds. Any
 * other material, while the activity is not finishing, opens pages, logs a "get" click and
 * finishes the activity.
 */
package com.ss.android.business.intelligence.splash

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.billing3.PayServiceProxy
import com.welsato.common.track.CommonEventTracker
import com.ss.android.business.tiangong.custom.JumpMaterial
import com.ss.android.business.tiangong.custom.PayMaterial
import com.ss.android.business.tiangong.custom.TemplateMaterial
import com.ss.android.common.utility.extension.safeLaunch
import flutter.service.FlutterServiceDelegate
import router.SchemeRouter

class SplashMaterialClickListener(
    val splashMaterial: TemplateMaterial,
    val activity: TianGongTemplateActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (splashMaterial is PayMaterial) {
            // payClicked is set before any work and is not reset in this listener, so every tap
            // after the first is ignored.
            if (activity.payClicked) {
                return
            }

            activity.payClicked = true

            val fromSource = activity.fromSource
            val baseMaterial = activity.currentMaterial()
            val activityId = baseMaterial?.id ?: ""

            CommonEventTracker.logClickButton(
                sink = activity,
                extra = mapOf(
                    "from_source" to fromSource,
                    "button_type" to "payment_button",
                    "activity_id" to activityId,
                    "product" to "gauth_plus",
                    "product_id" to splashMaterial.skuIdAndroid
                )
            )

            val flutterSubscriptionDetail = activity.subscriptionDetail
            // With no cached subscription detail, a loading indicator is shown and prices are
            // requested for this single SKU. SubscriptionPriceCallback hands the result back to
            // the activity.
            if (flutterSubscriptionDetail == null) {
                activity.showGlobalLoading(true)
                PayServiceProxy.getPriceForSubscription(
                    listOf(splashMaterial.skuIdAndroid),
                    true,
                    SubscriptionPriceCallback(activity, splashMaterial)
                )
            } else {
                activity.lifecycleScope.safeLaunch {
                    activity.launchLynxPay(splashMaterial, flutterSubscriptionDetail)
                }
            }
        } else if (!activity.isFinishing) {
            // The home route is opened only for launches from the splash source, and it is opened
            // before the Flutter page.
            if (activity.fromSource == "activity_splash") {
                SchemeRouter.buildRoute(activity, "pribelor://homePage").open()
            }

            // Non-jump materials open an empty URL, and a null jumpUrl is also passed as an empty
            // string.
            FlutterServiceDelegate.open(
                if (splashMaterial is JumpMaterial) splashMaterial.jumpUrl ?: "" else ""
            )

            CommonEventTracker.logClickButton(
                activity,
                extra = mapOf("button_type" to "get")
            )
            activity.finish()
        }
    }
}
