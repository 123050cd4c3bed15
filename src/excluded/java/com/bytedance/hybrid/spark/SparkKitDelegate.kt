/*
 * Adapter that plugs a SparkLifecycleListener into the LinkedNode callback chain. Every hook
 * except onDataReceived is forwarded unchanged, with the same arguments, to delegate.
 */
package com.bytedance.hybrid.spark

import common.ChatInputMedia
import app.common.ErrorInfo
import app.common.LinkedNode
import com.bytedance.hybrid.spark.api.SparkLifecycleListener
import com.bytedance.lynx.hybrid.base.HybridKitType

class SparkKitDelegate(val delegate: SparkLifecycleListener) : LinkedNode(0) {
    override fun onInit(){
        delegate.onInit()
    }

    override fun onCreated(){
        delegate.onCreated()
    }

    override fun onPrepare() {
        delegate.onPrepare()
    }

    override fun onBeforeLoad(
        view: ChatInputMedia,
        willLoadUrl: String
    ) {
        delegate.onBeforeLoad(view, willLoadUrl)
    }

    override fun onInitialLoad(
        view: ChatInputMedia,
        url: String
    ) {
        delegate.onInitialLoad(view, url)
    }

    override fun onUrlLoaded(
        view: ChatInputMedia,
        url: String,
    ) {
        delegate.onUrlLoaded(view, url)
    }

    override fun onLoadFinished(
        view: ChatInputMedia,
        url: String,
        resultInfo: String?,
    ) {
        // resultInfo may be null and is passed on as is, so the delegate must accept a null
        // result.
        delegate.onLoadFinished(view, url, resultInfo)
    }

    override fun onLoadFailed(
        view: ChatInputMedia,
        url: String,
        hybridKitError: ErrorInfo
    ) {
        // The ErrorInfo is forwarded without being read or wrapped, so any error handling lives in
        // the delegate.
        delegate.onLoadFailed(view, url, hybridKitError)
    }

    override fun onViewReleased(
        view: ChatInputMedia,
    ) {
        delegate.onViewReleased(view)
    }

    override fun onViewReady(view: ChatInputMedia) {
        delegate.onViewReady(view)
    }

    override fun onFinished() {
        delegate.onFinished()
    }

    override fun onKitTypeResolved(kitType: HybridKitType) {
        delegate.onKitTypeResolved(kitType)
    }

    override fun onKitViewCreated(kitView: ChatInputMedia) {
        delegate.onKitViewCreated(kitView)
    }

    /**
     * Data callbacks are the one hook not forwarded: the file name and bytes are dropped here, so
     * a SparkLifecycleListener never receives them through this adapter.
     */
    override fun onDataReceived(fileName: String?, data: ByteArray?) {}
}
