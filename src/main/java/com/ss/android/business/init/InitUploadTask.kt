/*
 * Defers upload-authorization warm-up until a device ID exists, then keeps it in step with the
 * privacy dispatch state. run logs, registers a device-ID listener and returns, so the timing and
 * trace markers in its finally block bracket only that registration. When the listener fires, it
 * launches an IO coroutine that requests cached auth for four upload scenes, adds a dispatch-state
 * observer and routes uploader video events to the app event logger. The observer clears four
 * stored auth entries when the state actually changes, then repeats the same four-scene warm-up.
 */
package com.ss.android.business.init

import android.os.Looper
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.state.DispatchStateEnum
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver
import com.welsato.common.track.ColdStartPerformanceTracker
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchTask
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.bduploader.BDUploadUtil
import com.ss.common.imageupload.EhiImageUploader
import com.ss.common.imageupload.UploadImageScene
import com.ss.common.imageupload.UploadAuthPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import logging.Logger
import app.startup.ForegroundInitTask
import trace.InitTaskTracer

class InitUploadTask : ForegroundInitTask() {

    companion object {
        /**
         * This one value serves as the log tag, the cold-start task name and the trace section
         * name.
         */
        private const val TAG = "InitUploadTask"
    }

    override fun run() {
        val isLocalTest = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getInstance())
        if (!isLocalTest) {
            InitTaskTracer.begin("InitTask", TAG)
        }
        System.currentTimeMillis()
        val perfToken = ColdStartPerformanceTracker.startTask(
            TAG,
            Looper.myLooper() === Looper.getMainLooper()
        )
        try {
            Logger.appLogger.d(TAG, "run ${DispatchManager.isUSTTP}")
            // Everything in this callback waits until a device ID is reported.
            AppLogDeviceInfoHelper.addListener(object : AppLogDeviceInfoHelper.DeviceIdListener {
                override fun onDeviceIdAvailable(deviceId: String) {
                    Logger.appLogger.i(TAG, "init, get UploadAuth ${DispatchManager.isUSTTP}")
                    // The scenes are fetched one after another on the IO dispatcher, in the order
                    // SOLVING, NORMAL_UPLOAD_IMAGE, UPLOAD_FILE, OTHER.
                    GlobalScope.launchTask(Dispatchers.IO) {
                        // 预热文件鉴权
                        EhiImageUploader.getCachedUploadAuth(UploadImageScene.SOLVING)
                        EhiImageUploader.getCachedUploadAuth(UploadImageScene.NORMAL_UPLOAD_IMAGE)
                        EhiImageUploader.getCachedUploadAuth(UploadImageScene.UPLOAD_FILE)
                        EhiImageUploader.getCachedUploadAuth(UploadImageScene.OTHER)
                    }

                    DispatchManager.addDispatchStateObserver(object : IDispatchStateObserver {
                        override fun onStateChanged(
                            currentDispatchState: DispatchStateEnum,
                            lastDispatchState: DispatchStateEnum
                        ) {
                            Logger.appLogger.i(
                                TAG,
                                "init, dispatchStateChanged $currentDispatchState $lastDispatchState"
                            )
                            // Entries are removed only when the new state differs from the
                            // previous one; a repeated report of the same state leaves them in
                            // place.
                            if (currentDispatchState != lastDispatchState) {
                                UploadAuthPreferences.apply {
                                    remove("question_auth")
                                    remove("normal_image_auth")
                                    remove("non_image_auth")
                                    remove("other_auth")
                                }
                            }
                            // The warm-up is launched on every notification, including those where
                            // the state did not change and nothing was removed.
                            GlobalScope.launchTask(Dispatchers.IO) {
                                // 预热文件鉴权
                                EhiImageUploader.getCachedUploadAuth(UploadImageScene.SOLVING)
                                EhiImageUploader.getCachedUploadAuth(UploadImageScene.NORMAL_UPLOAD_IMAGE)
                                EhiImageUploader.getCachedUploadAuth(UploadImageScene.UPLOAD_FILE)
                                EhiImageUploader.getCachedUploadAuth(UploadImageScene.OTHER)
                            }
                        }
                    })
                    // The method reference forwards uploader video events into
                    // AppLogNewUtils.onEventV3, and it is set again each time the device-ID
                    // callback fires.
                    BDUploadUtil.setVideoEventUpload(AppLogNewUtils::onEventV3)
                }
            })
        } finally {
            ColdStartPerformanceTracker.endTask(perfToken)
            if (!isLocalTest) {
                InitTaskTracer.end("InitTask", TAG)
            } else {
                System.currentTimeMillis()
            }
        }
    }
}
