/*
 * Handles taps on the about-us version area, using the activity's counter field as shared state.
 * Early taps only count. Later taps fill extra_info with a diagnostic text: identifiers, region,
 * environment, build, algorithm and screen details. Two spans are then placed over substrings
 * found by searching the built text, and the movement method is set last so those spans can react
 * to touches.
 */
package com.ss.android.business.aboutus

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.privacy.dispatch.DispatchManager
import com.renvenia.android.h.intelligence.R
import com.lightning.edu.ei.edgealgorithm.InferenceHelper
import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.region.RegionResolver
import app.debug3.AlogUploadSpan
import app.debug3.CountrySwitchSpan
import app.debug3.DebugSettings
import app.device2.LocalInfoLoader

class VersionInfoClickListener(
    private val activity: AboutUsActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Hidden tap counter. With counter starting at 0, taps 1 to 10 only raise it to 10 and
        // keep extra_info hidden; the eleventh and every later tap show the info.
        if (activity.counter < 10) {
            // The count is kept on the activity rather than on this listener, so it lasts as long
            // as that activity instance does.
            activity.counter++
            (activity.findCachedView(R.id.extra_info) as GTextView).visibility = View.GONE
        } else {
            val extraInfoView: TextView = activity.findCachedView(R.id.extra_info) as GTextView
            extraInfoView.visibility = View.VISIBLE
            val channelName = DebugSettings.channel
            val versionNum = DebugSettings.buildNumber
            val algVer: String = InferenceHelper.getVersion()
            val regionInfo = "region: ${RegionResolver.getCurrentRegion().code}"
            val builder = SpannableStringBuilder().apply {
                append("did: ${DebugSettings.appId}\n")
                append("odinid: ${DebugSettings.countryCode}\n")
                append("uid: ${AppLog.getUserId()}\n")
                append("$regionInfo\n")
                append("isUSTTP: ${DispatchManager.isUSTTP}\n")
                append("report recent log\n")
                val baseApp = BaseApplication.getAppContext()
                val baseAppInfo = baseApp.getAppConfig()
                val isBoe = baseAppInfo.isBoe
                val isPpe = baseAppInfo.isPpe()
                val defaultEnvValue = baseAppInfo.boeEnvName
                val kvManager = baseAppInfo.kvStore
                // A stored env name overrides the config default, and a null result from the store
                // becomes an empty string.
                val envValue = kvManager.keva.getString("key_env_value", defaultEnvValue) ?: ""
                val envInfExr =
                    when {
                        isPpe -> "PPE: $envValue"
                        isBoe -> "BOE: $envValue"
                        else -> "online"
                    }
                append("env: $envInfExr\n\n")
                append("versionCode: $versionNum\n")
                append("channel: $channelName\n\n")
                append("algorithm: $algVer\n\n")
                val cachedInfo = LocalInfoLoader.getCachedInfo(
                    DebugSettings.context
                )
                // A cached pair ("abc", "1") prints "gaid: abc:1", and a null cached value prints
                // "gaid: null" through string interpolation.
                append("gaid: ${cachedInfo?.let { "${it.first}:${it.second}" }}\n\n")
                val displayMetrics =
                    BaseApplication.getAppContext().resources.displayMetrics
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels
                val density = displayMetrics.density
                // Pixel sizes are divided by density and truncated, so 1080 px at density 2.625
                // gives 411 dp, while the density itself prints as 2.
                append(
                    "screenInfo: width:${(width / density).toInt()}dp height:${(height / density).toInt()}dp density ${density.toInt()}\n\n"
                )
                append(
                    "branch: \n" +
                            "release-time: 202609242052\n" +
                            "commit-time: 2026-09-24 11:43:46 +0000\n" +
                            ""
                )
                // 设置country switch
                val switchIndex = this.indexOf(regionInfo)
                // The span range comes from the first occurrence of regionInfo in the built text,
                // which is the region line appended earlier.
                val switchLength = regionInfo.length
                // The country switch span is attached only when the debug switch is enabled;
                // otherwise the region line stays plain text.
                if (DebugSettings.isSwitchEnabled) {
                    setSpan(CountrySwitchSpan(), switchIndex, switchIndex + switchLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // 设置alog upload
                val uploadText = "report recent log"
                // The log-upload line is found by the same kind of lookup, and its span is
                // attached regardless of any setting.
                val uploadIndex = this.indexOf(uploadText)
                this.setSpan(AlogUploadSpan(), uploadIndex, uploadIndex + uploadText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The whole text is rebuilt on every qualifying tap, replacing what the previous tap
            // showed.
            extraInfoView.text = builder
            // LinkMovementMethod lets clickable spans in a TextView receive taps; without it,
            // spans in this text would not respond to touch.
            extraInfoView.movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
