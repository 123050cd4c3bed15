/*
 * Forwards Firebase Analytics settings to one FirebaseAnalytics instance taken from the
 * application context. Each call runs inside a collected SdkCall bound to a certificate, which
 * records the invocation and its arguments. Both methods follow the same order: describe the call
 * on a builder, attach the wrapped cert, then invoke the SDK inside runIn and report success.
 */
package com.bytedance.tpsw.bpea.gms_measurement_api

import android.os.Bundle
import certutil.CertHelper
import sdk.collect.CollectedCall
import com.bytedance.bpea.basics.DataflowID
import com.bytedance.tpsw.core.ext.runIn
import com.google.firebase.analytics.FirebaseAnalytics
import com.ss.android.common.utility.context.BaseApplication
import sdkcall.Result2
import sdkcall.SdkCall

/**
 * FirebaseAnalytics代理
 * @sdk Firebase Analytics
 */
class FirebaseAnalyticsDelegate(context: BaseApplication) {

  /**
   * The instance is fetched once at construction, so every call on this delegate uses it.
   */
  val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)

  /**
   * Sets whether analytics collection is enabled for this app on this device.
   */
  fun setAnalyticsCollectionEnabled(
    enabled: Boolean,
    cert: DataflowID
  ) {
    CollectedCall.runCollected(
      "Firebase Analytics",
      "setAnalyticsCollectionEnabled",
      cert,
    ) {
      val builder = SdkCall.Builder()
      builder.sdkDescriptor = "Firebase Analytics"
      builder.methodName = "setAnalyticsCollectionEnabled"
      // The enabled flag is the only recorded parameter.
      builder.methodParams = mapOf(
        "enabled" to enabled,
      )
      builder.withCert(CertHelper.wrap(cert))
      SdkCall(builder) runIn {
        // The Result2 built here is discarded by this method, unlike canShow, which returns it to
        // its caller.
        analytics.setAnalyticsCollectionEnabled(enabled)
        Result2.success(Unit)
      }
    }
  }

  /**
   * Sets consent per [FirebaseAnalytics.ConsentType].
   */
  fun setConsent(
    consentSettings: Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>,
    cert: DataflowID
  ) {
    CollectedCall.runCollected(
      "Firebase Analytics",
      "setConsent",
      cert,
    ) {
      val builder = SdkCall.Builder()
      builder.sdkDescriptor = "Firebase Analytics"
      builder.methodName = "setConsent"
      // The whole consent map is recorded as given.
      builder.methodParams = mapOf(
        "consent" to consentSettings,
      )
      builder.withCert(CertHelper.wrap(cert))
      SdkCall(builder) runIn {
        // The same map object that was recorded is passed to the SDK.
        analytics.setConsent(consentSettings)
        Result2.success(Unit)
      }
    }
  }
}
