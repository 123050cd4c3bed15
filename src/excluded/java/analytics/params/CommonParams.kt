/*
 * Builds the flat string map of device, app, locale and time fields used as common request
 * parameters, optionally tagged with an order's trace id. It reads the IAP configuration from the
 * device info in AppServices and fills a working query map field by field, then copies that map
 * into the result. Fields that come from the Flutter service or the protected pay environment are
 * fetched inside try blocks, so a failure there leaves those keys empty or absent instead of
 * failing the whole build.
 */
package analytics.params

import ability.AbilityConfig
import ability.CryptoHelper
import android.content.res.Resources
import android.os.Build
import app.servicelocator.ServiceLocator
import app.services.AppServices
import com.bytedance.pipo.iap.common.ability.model.OrderData
import com.bytedance.pipo.sec.PipoProtect
import flutter.service.FlutterService
import java.util.TimeZone

object CommonParams {
    const val DEFAULT_VALUE = 0

    object CommonParamsBuilder {
        /**
         * Returns a new map on every call. Missing ids, names and versions become empty strings,
         * so most keys are present even on a sparse configuration, and with null data no trace_id
         * key is added.
         */
        @JvmStatic fun buildParams(data: OrderData?): Map<String, String> = run {
            val parameters: HashMap<String, String> = HashMap()
            var envCode = ""
            val queryMap: HashMap<String, String> = HashMap()
            var configuration = (AppServices.getInstance().getDeviceInfo() as AbilityConfig).iapConfiguration
            configuration.run {
                try {
                    queryMap.apply {
                        // If reading either id throws, the catch skips both remaining puts, so did
                        // or iid can be missing from the map.
                        put("did", configuration.deviceId ?: "")
                        put("iid", configuration.installId ?: "")
                    }
                } catch (ignore: Exception) {}
                queryMap.put("app_version", configuration.appInfo.versionName ?: "")
                queryMap.put("device_platform", "android")
                // Brand and model are joined by one space, for example a brand of X and a model of
                // Y give "X Y".
                queryMap.put("device_type", Build.BRAND + " " + Build.MODEL)
                queryMap.put("os_version", Build.VERSION.RELEASE)
                // Takes the first system locale rather than the app's own, and both sys_language
                // and sys_region come from this single locale.
                val locale = Resources.getSystem().getConfiguration().getLocales().get(0)
                queryMap.put("sys_language", locale.getLanguage())
                AppServices.getInstance().getDeviceInfo()
                queryMap.put("sys_region", locale.getCountry())
                queryMap.put("channel", configuration.appInfo.channel ?: "")
                queryMap.put("aid", configuration.appInfo.aid.toString())
                queryMap.put("timestamp", System.currentTimeMillis().toString())
                queryMap.put("timezone_name", TimeZone.getDefault().getID())
                // The same aid is written under both "aid" and "app_id".
                queryMap.put("app_id", configuration.appInfo.aid.toString())
                queryMap.put("app_name", configuration.appInfo.appName)
                try {
                    // The Flutter service is only asked when the configuration names a source for
                    // the value; otherwise the key holds an empty string.
                    val languageTag = if (configuration.appInfo?.languageTagSource == null) {
                        null
                    } else {
                        ServiceLocator.loadFirst(FlutterService::class.java, "com/ss/android/service/flutter/IFlutterService").getLanguageTag()
                    }
                    queryMap.put("app_language", languageTag ?: "")
                    val region = if (configuration.appInfo?.regionSource == null) {
                        null
                    } else {
                        ServiceLocator.loadFirst(FlutterService::class.java, "com/ss/android/service/flutter/IFlutterService").getRegion()
                    }
                    queryMap.put("app_region", region ?: "")
                    // This sits in the same try block as the Flutter lookups, so an exception from
                    // either lookup also skips sdk_version.
                    queryMap.put("sdk_version", "2.6.8-rc.0")
                } catch (ignore: Exception) {
                }
                // Reads the JVM http.agent property, giving an empty string when it is unset or
                // cannot be read.
                val userAgent = try {
                    System.getProperty("http.agent") ?: ""
                } catch (ignore: Exception) {
                    ""
                }
                queryMap.put("user_agent", userAgent)
                // The pay environment is only queried when the crypto helper is enabled, and an
                // empty result or an exception leaves the envcode key out entirely.
                if ((AppServices.getInstance().getStatus() as CryptoHelper).enabled) {
                    try {
                        envCode = PipoProtect.getPayEnv()
                    } catch (ignore: Exception) {
                    }
                }
                envCode.takeIf { it.isNotEmpty() }?.let {
                    queryMap.put("envcode", it)
                }
                parameters.apply {
                    putAll(queryMap)
                    data?.let {
                        put("trace_id", it.traceId)
                    }
                }.also {
                    (AppServices.getInstance().getDeviceInfo() as AbilityConfig).iapConfiguration
                }
                parameters
            }
        }
    }
}
