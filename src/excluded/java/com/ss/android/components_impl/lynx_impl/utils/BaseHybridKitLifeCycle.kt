/*
 * A base lifecycle callback for hybrid kit pages that logs each stage under the LynxFullScreen tag
 * and reports dev_feature_stability events. onPreKitCreate records the start time and reports a
 * page start. onLoadFinish and onLoadFailed later report the time elapsed since then with status 0
 * or 1, and a failure also adds the error code and message. Subclasses can override the logging
 * hooks but not the three final methods.
 */
package com.ss.android.components_impl.lynx_impl.utils

import com.bytedance.lynx.hybrid.base.HybridKitType
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import lib.app.base.CoroutineUtils
import logging.AppLogger
import lib.kit.hybrid.core.lifecycle.KitLifecycleCallback
import lib.kit.hybrid.core.lifecycle.KitLoadError
import lib.kit.hybrid.core.lifecycle.KitView
import lib.track.event.model.EventLogHelper

abstract class BaseHybridKitLifeCycle(val channel: String?, val bundle: String?) : KitLifecycleCallback() {
    /**
     * Milliseconds since the epoch, set only in onPreKitCreate; both result events subtract it
     * from the current time, so a load ending 1.5 s after kit creation began reports a duration of
     * 1500.
     */
    private var startTime: Long = 0

    override fun onLoadStart(view: KitView, url: String) {
        AppLogger.d("LynxFullScreen", "onLoadStart: $channel, url: $bundle")
    }

    override fun onLoadFinish(view: KitView) {
        AppLogger.d("LynxFullScreen", "onLoadFinish: $channel, url: $bundle")

        // The success event carries the bundle as scene, status 0 and the elapsed duration, built
        // and sent inside CoroutineUtils.runSafely.
        CoroutineUtils.runSafely {
            LogParams().apply {
                put("type", "lynx_page_load_finished")
                put("scene", bundle)
                put("is_resources_load", 1)
                put("duration", System.currentTimeMillis() - startTime)
                put("status", 0)
            }.also {
                EventLogHelper.create("dev_feature_stability").apply {
                    addParams(it)
                }.also { it1 ->
                    EventLogger.onEvent(it1)
                }
            }
        }
    }

    override fun onLoadFailed(view: KitView, url: String, hybridKitError: KitLoadError) {
        super.onLoadFailed(view, url, hybridKitError)
        AppLogger.d(
            "LynxFullScreen",
            "onLoadFailed: $channel, url: $bundle, reason: ${hybridKitError.errorMessage}"
        )

        CoroutineUtils.runSafely {
            LogParams().apply {
                put("type", "lynx_page_load_finished")
                put("scene", bundle)
                put("is_resources_load", 1)
                put("duration", System.currentTimeMillis() - startTime)
                // Status 1 marks the failure, and the error code and message from the KitLoadError
                // are added beside it.
                put("status", 1)
                put("error_code", hybridKitError.errorCode)
                put("error_message", hybridKitError.errorMessage)
            }.also {
                EventLogHelper.create("dev_feature_stability").apply {
                    addParams(it)
                }.also { it1 ->
                    EventLogger.onEvent(it1)
                }
            }
        }
    }

    override fun onDestroy() {
        AppLogger.d("LynxFullScreen", "onDestroy: $channel, bundle: $bundle")
    }

    /**
     * Final so subclasses cannot change reset handling; it only defers to the base class.
     */
    final override fun onKitReset() {
        super.onKitReset()
    }

    /**
     * The title is dropped: the call goes to onPageStarted, which is final and empty, so
     * subclasses get no page-start hook through either method.
     */
    final override fun onLoadStartWithTitle(view: KitView, url: String, title: String?) {
        onPageStarted(view, url)
    }

    final override fun onPageStarted(view: KitView, url: String) {
    }

    override fun onPreKitCreate() {
        super.onPreKitCreate()
        AppLogger.d("LynxFullScreen", "onPreKitCreate: channel: $channel, bundle: $bundle")
        startTime = System.currentTimeMillis()

        // dev_feature_stability lynx页面开始
        CoroutineUtils.runSafely {
            LogParams().apply {
                put("type", "lynx_page_start")
                put("scene", bundle)
            }.also {
                EventLogHelper.create("dev_feature_stability").apply {
                    addParams(it)
                }.also { it1 ->
                    EventLogger.onEvent(it1)
                }
            }
        }
    }

    override fun onPostKitCreated(view: KitView) {
        super.onPostKitCreated(view)
        AppLogger.d("LynxFullScreen", "onPostKitCreated: $channel, bundle: $bundle")
    }

    override fun onRuntimeReady(kitType: HybridKitType) {
        AppLogger.d("LynxFullScreen", "onRuntimeReady: $channel, bundle: $bundle")
    }
}
