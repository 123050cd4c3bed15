/*
 * Fetches remote settings and packs them into an AbRequest for the abtest layer. request() returns
 * the AbRequest unfilled when the network is down, the call throws, or the body is empty, not
 * JSON, or has a message other than success. The ready flag is set to true only after config, json
 * and key have been assigned.
 */
package com.ss.android.infrastructure.settings

import abtest.AbConfigSnapshot
import abtest.AbRequest
import abtest.HasRequest
import android.net.Uri
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.region.RegionManager
import com.bytedance.rpc.service.GeneralService
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.BooleanExtensionsKt
import monitor.ErrorReporter
import org.json.JSONObject
import java.util.UUID

class SettingsFetcher : HasRequest {
  override fun request(): AbRequest {
    val xAbRequest = AbRequest()
    // Skips the call when offline, so callers get the bare AbRequest.
    if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
      return xAbRequest
    }
    var responseStr: String = ""
    try {
      // The query carries the region code, the region's source, and the US TTP flag as a bit
      // string.
      val uri: Uri =
        Uri.parse("https://api-sg.settings.example/service/settings/v3/").buildUpon().appendQueryParameter("store_country_code", RegionManager.getCurrentRegion().regionStr)
          .appendQueryParameter("store_country_code_src", RegionManager.getCurrentRegion().sourceStr).appendQueryParameter(
            "is_dispatch_us_ttp",
            BooleanExtensionsKt.toBitString(DispatchManager.isUSTTP)
          ).build()
      responseStr = GeneralService.b(uri.toString(), String::class.java)
    } catch (e: Exception) {
      // A failed request leaves the response empty
    }
    if (responseStr.isEmpty()) {
      return xAbRequest
    }

    val responseJson: JSONObject = try {
      JSONObject(responseStr)
    } catch (e: Exception) {
      return xAbRequest
    }
    val message: String = responseJson.optString("message")
    if (!"success".equals(message)) {
      return xAbRequest
    }
    try {
      val data = responseJson.optJSONObject("data")
      val results = data.optJSONObject("settings")
      // A fresh random UUID tags each snapshot.
      val config = AbConfigSnapshot(results, null, UUID.randomUUID().toString(), true)
      xAbRequest.config = config
      xAbRequest.json = data.optJSONObject("vid_info")
      xAbRequest.key = data.optString("ctx_infos")
      xAbRequest.ready = true
    } catch (e: Exception) {
      ErrorReporter.report("settings parse data error responseJson:$responseJson")
    }
    return xAbRequest
  }

  companion object
}
