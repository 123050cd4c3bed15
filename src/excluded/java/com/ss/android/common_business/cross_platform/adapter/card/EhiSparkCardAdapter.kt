package com.ss.android.common_business.cross_platform.adapter.card

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ss.android.common_business.cross_platform.adapter.EhiSparkCommonAdapter
import com.ss.android.common_business.cross_platform.adapter.jsb.EhiSparkCommonSingleJsb
import spark.bridge.SparkDevTrackPageInfo

internal class EhiSparkCardAdapter(url: String,
                          enableFlag: Boolean,
                          lifecycle: Lifecycle,
                          jsb: Any?,
                          private val enabledLiveData: LiveData<Boolean>?,
                          pageInfo: SparkDevTrackPageInfo?,
) : EhiSparkCommonAdapter(url, enableFlag, pageInfo) {

  val jsbList = ArrayList<Any>()
  /**
   * The common JSB is always first in the list; the caller's jsb follows only when it is non-null.
   */
  init {
    mLifecycle = lifecycle
    jsbList.add(EhiSparkCommonSingleJsb(this))
    jsb?.run { jsbList.add(this) }
  }

  override fun provideJsbList(): ArrayList<Any> {
    return jsbList
  }

  override fun provideEnableLiveData(): LiveData<Boolean> {
    // With no LiveData supplied, the card counts as enabled, and each call returns a new instance.
    return enabledLiveData?:MutableLiveData(true)
  }

  override fun notifyBridgeReady() {
    bridgeHandler?.onBridgeReady()
  }

  override fun notifyBridgeCallback(s: String?) {
    bridgeHandler?.onBridgeCallback(s)
  }
}
