package com.ss.android.business.web.bridge

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.welsato.common.track.TrackContextStack
import com.ss.android.business.web.wrapper.WebConfig
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.model.Result2
import com.ss.android.service.sandbox.BpeaClipboardProxy
import com.ss.android.service.sandbox.FlavorClipboardCert
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import com.ss.common.imagepicker.GetFileResult
import router.SchemeRouter
import app.lifecycle3.ActivityStackManager
import eventhandler.BridgeEventHandler
import kotlinx.coroutines.f2_2
import kotlinx.coroutines.h0_2
import kotlinx.coroutines.h1_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.u0_2
import kotlinx.coroutines.withContext
import logging.Logger2
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import activityresult.getExtendedHandler

@SuppressLint("[ByDesign5.5]SensitivePublicJSBridge")
object CommonJsbEvent {

    private val scope = h0_2.b()
    /**
     * Handlers are held weakly, so a registration never keeps a handler alive.
     */
    private val handlerMap = mutableMapOf<String, MutableList<WeakReference<BridgeEventHandler>>>()
    private var coroutineJob: f2_2? = null
    private val registeredEvents = mutableSetOf<String>()
    private var bridgeContext: IBridgeContext? = null

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.getMemoryItem")
    fun getMemoryItem(
        @BridgeParam(required = true, value = "key") key: String,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        // A missing key gives null. org.json's put drops a null value, so the result then has no
        // "value" field.
        val value = WebConfig.memoryItems[key]
        Logger2.appLogger.i("CommonJsBridgeEvent", "getMemoryItem: $key  $value")

        val resultData = JSONObject().apply {
            put("value", value)
        }
        bridgeContext.callback(BridgeResult.createSuccessResult(resultData))
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "core.getPushPermission")
    fun getPushPermission(@BridgeContext bridgeContext: IBridgeContext) {
        val activity = bridgeContext.getActivity()
        if (activity == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("context is null"))
            return
        }
        // 1 means notifications are enabled for this app, 0 means they are blocked.
        val hasPermission = NotificationManagerCompat.from(activity).areNotificationsEnabled()
        val data = JSONObject().apply {
            put("permission", if (hasPermission) 1 else 0)
        }
        bridgeContext.callback(BridgeResult.createSuccessResult(data))
    }

    suspend fun handleGauthCameraFileSelect(
        fragmentActivity: FragmentActivity,
        maxCount: Int
    ): Result2<List<GetFileResult>, Throwable> {
        return try {
            // The activity is checked first so no route is built for a finishing or destroyed
            // launcher.
            if (!isActivityAlive(fragmentActivity)) {
                return Result2.Err(IllegalStateException("gauth camera launcher was destroyed before routing"))
            }
            val dispatcher = getExtendedHandler(fragmentActivity)
                ?: return Result2.Err(IllegalStateException("gauth camera activity result handler is unavailable"))
            val routeBuilder = SchemeRouter.buildRoute(fragmentActivity, "pribelor://quiz_create_take_photo")
            // A maxCount of zero or less leaves the extra unset, so no limit is passed to the
            // picker.
            if (maxCount > 0) {
                routeBuilder.intent.putExtra("photo_picker_max_count", maxCount)
            }
            val intent = routeBuilder.build()
                ?: return Result2.Err(IllegalStateException("build gauth camera route returned null intent"))
            val result = dispatcher.startActivityForResultSuspend(intent, 1005)
            // The activity can be destroyed while the result is awaited, so it is checked again
            // before the result is used.
            if (!isActivityAlive(fragmentActivity)) {
                return Result2.Err(IllegalStateException("gauth camera launcher was destroyed before result delivery"))
            }
            if (result.resultCode != Activity.RESULT_OK) {
                // A user cancel is returned as an Err that holds a CancellationException. It is
                // never thrown, so it does not cancel the coroutine.
                return Result2.Err(CancellationException("gauth camera selection cancelled"))
            }
            // A missing or null "photo_list" becomes an empty list, which ends in the "no valid
            // images" Err below.
            val cameraImageFiles = result.intent?.getStringArrayExtra("photo_list")?.toList().orEmpty()
            val validImages = withContext(u0_2.c) {
                validFileResults(cameraImageFiles)
            }
            // Validation suspends too, so the activity is checked a third time before the images
            // are returned.
            if (!isActivityAlive(fragmentActivity)) {
                return Result2.Err(IllegalStateException("gauth camera launcher was destroyed during image processing"))
            }
            if (validImages.isEmpty()) {
                return Result2.Err(IllegalStateException("gauth camera returned no valid images"))
            }
            Result2.Ok(value = validImages)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            Result2.Err(error = ex)
        }
    }

    @BridgeMethod(privilege = "private", sync = "ASYNC", value = "view.openNativePage")
    internal fun openNativePage(
        @BridgeContext bridgeContext: IBridgeContext,
        @BridgeParam("url") url: String
    ) {
        Logger2.appLogger.i("CommonJsBridgeEvent", "open native url: $url")
        // This overwrites any context stored by an earlier call. Only the latest caller is kept.
        this.bridgeContext = bridgeContext
        val routeBuilder = SchemeRouter.buildRoute(bridgeContext.getActivity(), url)
        val pageName = TrackContextStack.getCurrent()?.getCurrentPageInfo()?.getPageName()
        // pageName is null when no page info is on the track stack, and the extra is then null.
        routeBuilder.intent.putExtra("from_page", pageName)
        routeBuilder.start(1004)
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.openPushPermission")
    fun openPushPermission(@BridgeContext bridgeContext: IBridgeContext) {
        val activity = bridgeContext.getActivity()
        if (activity == null) {
            bridgeContext.callback(BridgeResult.createErrorResult("context is null"))
            return
        }
        val packageName = activity.packageName
        val uid = activity.getApplicationInfo().uid
        val intent = Intent().apply {
            putExtra("uid", uid)
            putExtra("app_uid", uid)
            putExtra("package", packageName)
            putExtra("app_package", packageName)
            // The package and uid are put under several key spellings, so the settings screen can
            // find the app on different Android versions.
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", packageName)
        }
        activity.startActivity(intent)
        val data = JSONObject().apply {
            // This reports that the settings screen was opened, not that the user turned
            // notifications on.
            put("success_code", 1)
        }
        bridgeContext.callback(BridgeResult.createSuccessResult(data))
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "view.openShareFile")
    fun openShareFile(
        @BridgeParam(required = false, value = "content") content: String?,
        @BridgeParam(required = false, value = "fileName") fileName: String?,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        Logger2.appLogger.i("CommonJsBridgeEvent", "jsb call openShareFile content $content $fileName")
        val startTime = System.currentTimeMillis()
        // Missing params are tracked as status 0 with an elapsed time of about 0 ms.
        if (fileName == null || content == null) {
            JsbFileStabilityTracker.trackFileShare(
                0,
                System.currentTimeMillis() - startTime
            )
            bridgeContext.callback(BridgeResult.createErrorResult("empty params"))
        } else {
            val activity = ActivityStackManager.getTopActivity()
            if (activity != null) {
                // The loading indicator is shown before the share work is launched off the
                // caller's thread.
                GlobalLoadingHelper.showLoading()
                h1_2.a.launch(u0_2.c) {
                    shareFile(activity, fileName, content, bridgeContext, startTime)
                }
            }
        }
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.copy")
    fun pasteToClipBoard(
        @BridgeParam(required = true, value = "content") content: String?,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        var status = 0
        // A null or empty string leaves the clipboard untouched and reports status 1. The call is
        // still a success result, so callers must read the status.
        if (content == null || content.length == 0) {
            status = 1
        } else {
            BpeaClipboardProxy.instance.setText(FlavorClipboardCert.jsbProtocolCopyCert.value, content, null)
        }
        val data = JSONObject().apply {
            put("status", status)
        }
        bridgeContext.callback(BridgeResult.createSuccessResult(data))
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.payForGoods")
    fun payForGoods(
        @BridgeParam(required = true, value = "productId") productId: String,
        @BridgeParam(required = true, value = "orderType") orderType: Int,
        @BridgeParam(required = true, value = "orderTypeV3") orderTypeV3: Int,
        @BridgeParam(required = true, value = "amountValue") amountValue: String?,
        @BridgeParam(required = true, value = "currency") currency: String?,
        @BridgeParam(required = false, value = "extraMap") extraMap: JSONObject?,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        Logger2.appLogger.i("CommonJsBridgeEvent_Pay", "payForGoods")
        val activity = bridgeContext.getActivity() as? FragmentActivity
        // Without a FragmentActivity there is no lifecycleScope to launch in, so the call ends
        // here.
        if (activity == null) return
        // A missing extraMap or missing keys fall back to "" and false. For example, extraMap =
        // {"isTrial": true} gives empty sources and isTrail = true.
        val fromSourceString = extraMap?.optString("from_source", "") ?: ""
        val sourceInfoString = extraMap?.optString("source_info", "") ?: ""
        val thanosProductId = extraMap?.optString("innerSkuID", "") ?: ""
        val isTrail = extraMap?.optBoolean("isTrial", false) ?: false
        // The payment runs in the activity's lifecycleScope, so it is cancelled when that activity
        // is destroyed.
        ExtensionUtils.launchInScope(activity.lifecycleScope, u0_2.c) {
            doPayForGoods(
                activity,
                productId,
                thanosProductId,
                orderType,
                orderTypeV3,
                amountValue,
                currency,
                sourceInfoString,
                fromSourceString,
                isTrail,
                bridgeContext
            )
        }
    }

    @BridgeMethod(privilege = "public", sync = "ASYNC", value = "app.payForSubscribe")
    fun payForSubscribe(
        @BridgeParam(required = true, value = "productId") productId: String,
        @BridgeParam(required = true, value = "orderType") orderType: Int,
        @BridgeParam(required = true, value = "orderTypeV3") orderTypeV3: Int,
        @BridgeParam(required = true, value = "couponId") couponId: String?,
        @BridgeParam(required = true, value = "packageId") packageId: String,
        @BridgeParam(required = true, value = "amountValue") amountValue: String?,
        @BridgeParam(required = true, value = "currency") currency: String?,
        @BridgeParam(required = false, value = "extraMap") extraMap: JSONObject?,
        @BridgeContext bridgeContext: IBridgeContext
    ) {
        Logger2.appLogger.d(
            "CommonJsBridgeEvent_Pay",
            "start to payForSubscribe productId $productId orderType $orderType amountValue $amountValue currency $currency"
        )
        val activity = bridgeContext.getActivity() as? FragmentActivity
        // The same FragmentActivity rule as in payForGoods applies here.
        if (activity == null) return
        val fromSourceString = extraMap?.optString("from_source", "") ?: ""
        val sourceInfoString = extraMap?.optString("source_info", "") ?: ""
        val thanosProductId = extraMap?.optString("innerSkuID", "") ?: ""
        // null is the fallback, so extra can be null and is passed on unchanged.
        val extra = ExtensionUtils.awaitResult({ createOrderExtraToServer(extraMap) }, null) as JSONObject?
        val autoPay = 0
        val isTrail = extraMap?.optBoolean("isTrial", false) ?: false
        ExtensionUtils.launchInScope(activity.lifecycleScope, u0_2.c) {
            doPayForSubscribe(
                sourceInfoString,
                fromSourceString,
                autoPay,
                orderType,
                couponId,
                packageId,
                orderTypeV3,
                extra,
                amountValue,
                currency,
                activity,
                productId,
                thanosProductId,
                isTrail,
                bridgeContext
            )
        }
    }

}
