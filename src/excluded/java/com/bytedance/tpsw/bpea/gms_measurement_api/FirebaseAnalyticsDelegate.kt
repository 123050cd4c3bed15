package com.bytedance.tpsw.bpea.gms_measurement_api

import android.os.Bundle
import certutil.CertHelper
import sdk.collect.CollectedCall
import com.bytedance.bpea.basics.DataflowID
import com.bytedance.tpsw.core.ext.runIn
import com.google.android.gms.internal.measurement.l2_2
import com.google.android.gms.internal.measurement.n2_2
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
   * The analytics instance is fetched once, when the delegate is constructed.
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
      builder.methodParams = mapOf(
        "enabled" to enabled,
      )
      builder.withCert(CertHelper.wrap(cert))
      SdkCall(builder) runIn {
        val measurement = analytics.a
        measurement.f(l2_2(measurement, enabled))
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
      // The whole consent map is recorded as given, including entries the bundle below does not
      // carry.
      builder.methodParams = mapOf(
        "consent" to consentSettings,
      )
      builder.withCert(CertHelper.wrap(cert))
      SdkCall(builder) runIn {
        // Status ordinal 0 means granted, 1 means denied
        val bundle = Bundle()
        val adStorage = consentSettings[FirebaseAnalytics.ConsentType.AD_STORAGE]
        if (adStorage != null) {
          when (adStorage.ordinal) {
            0 -> bundle.putString("ad_storage", "granted")
            1 -> bundle.putString("ad_storage", "denied")
          }
        }
        val analyticsStorage = consentSettings[FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE]
        if (analyticsStorage != null) {
          when (analyticsStorage.ordinal) {
            0 -> bundle.putString("analytics_storage", "granted")
            1 -> bundle.putString("analytics_storage", "denied")
          }
        }
        val adUserData = consentSettings[FirebaseAnalytics.ConsentType.AD_USER_DATA]
        if (adUserData != null) {
          when (adUserData.ordinal) {
            0 -> bundle.putString("ad_user_data", "granted")
            1 -> bundle.putString("ad_user_data", "denied")
          }
        }
        val adPersonalization = consentSettings[FirebaseAnalytics.ConsentType.AD_PERSONALIZATION]
        if (adPersonalization != null) {
          when (adPersonalization.ordinal) {
            0 -> bundle.putString("ad_personalization", "granted")
            1 -> bundle.putString("ad_personalization", "denied")
          }
        }
        // The bundle is passed on even when empty, as it is for an empty map.
        val measurement = analytics.a
        measurement.f(n2_2(measurement, bundle))
        Result2.success(Unit)
      }
    }
  }
}
