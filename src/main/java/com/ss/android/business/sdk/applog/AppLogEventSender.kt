/*
 * Enriches each analytics event before passing it to AppLogNewUtils.onEventV3. In a local test or
 * update build with checkLogParams on, it first checks required fields of five event kinds against
 * the raw JSON and shows debug dialogs, remembering the last shown page in AppLogTracker. It then
 * adds time, subscription, membership, language, activity code, subject and background fields. It
 * fills a missing page or from_page from TrackContextStack, then overlays global track params and
 * store region values, so later steps win on a clash. A null json skips all enrichment.
 */
package com.ss.android.business.sdk.applog

import com.welsato.common.track.EventLogger
import com.welsato.common.track.TrackContextStack
import com.ss.android.business.applink.AppLinkConfig
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.BooleanExtensionsKt
import com.ss.android.common.utility.extension.toLegacyLanguageCode
import com.ss.android.common.utility.language.LanguageSwitchManager
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.common.utility.utils.DebugDialogUtils
import com.ss.android.common.utility.utils.ServerTimeClock
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.common.ehiaccount.provider.PlusInfoUtils
import app.debug2.DebugServiceProxy
import app.solrania.SolraNiaTriggerActivityCodeServiceProxy
import app.lifecycle3.ActivityStackManager
import app.membership.MembershipServiceProxy
import photo.question.PhotoSearchServiceProxy
import app.privacy2.StoreRegionProxy
import org.json.JSONObject
import java.util.Locale

class AppLogEventSender:EventLogger.EventSender{
    override fun sendEvent(eventName:String?,json:JSONObject?){
        val isLocalTestApk = ChannelUtils.isLocalTestOrUpdate(BaseApplication.getAppContext())
        // These checks only show dialogs; the event is still enriched and sent whatever they find.
        if (isLocalTestApk && DebugServiceProxy.instance.checkLogParams) {
            // optString with a null fallback yields null for an absent key, so the blank checks
            // catch missing fields; they run before page and from_page are filled in below.
            val page = json?.optString("page", null)
            val fromPage = json?.optString("from_page", null)
            val info = "\nEvent: $eventName \n$json"
            when (eventName) {
                "page_show" -> {
                    DebugDialogUtils.showDebugDialogIfBlank( page,
                        "page",info
                    )
                    // from_page should be the page shown before this one
                    val lastPageShowName = AppLogTracker.lastPageShowName
                    // The comparison is skipped on the first page_show, when no page has been
                    // recorded yet, and for pages listed in ignoredFromPageChecks.
                    if (lastPageShowName != null &&
                        lastPageShowName !in AppLogTracker.ignoredFromPageChecks &&
                        lastPageShowName != fromPage
                    ) {
                        DebugDialogUtils.showDebugDialog(
                            fromPage,
                            "from_page",
                            "$eventName \nfrom_page != lastPageShowName : \n$json"
                        )
                    }
                    // Stored even when null, so a page_show without a page turns off the next
                    // comparison.
                    AppLogTracker.lastPageShowName = page
                }

                "page_stay_time" -> {
                    DebugDialogUtils.showDebugDialogIfBlank(
                        page,
                        "page",
                        info
                    )
                    AppLogTracker.reportFromPage(page, fromPage,info)
                }

                "item_show" -> {
                    DebugDialogUtils.showDebugDialogIfBlank(
                        page,
                        "page",
                        info
                    )
                    AppLogTracker
                        .reportFromPage(page, fromPage,info)
                    DebugDialogUtils.showDebugDialogIfBlank(
                        json?.optString("item_type", null),
                        "item_type",info
                    )
                }

                "click_button" -> {
                    DebugDialogUtils.showDebugDialogIfBlank( page,
                        "page",info
                    )
                    AppLogTracker
                        .reportFromPage(page, fromPage,info)
                    DebugDialogUtils.showDebugDialogIfBlank( json?.optString("button_type", null),
                        "button_type",info
                    )
                }

                "click_result" -> {
                    DebugDialogUtils.showDebugDialogIfBlank(page,
                        "page",info)
                    AppLogTracker
                        .reportFromPage(page, fromPage,info)
                    DebugDialogUtils.showDebugDialogIfBlank(json?.optString("button_type", null),
                        "button_type",info)
                    // click_result is the only kind that also requires a result field.
                    DebugDialogUtils.showDebugDialogIfBlank(json?.optString("result", null), "result",info)
                }

                else -> {}
            }
        }

        // real_time 内容为服务器时间
        json?.put("real_time", ServerTimeClock.getCurrentTimeMillis())
        // use_remote_time
        json?.put(
            "use_remote_time",
            BooleanExtensionsKt.toBitString(ServerTimeClock.remoteTimeSynced)
        )

        // subscribe_type plus状态 -1 需要恢复 1 有效，0 无效
        json?.put(
            "subscribe_type",
            if (EquityProvider.equitySummary.value?.plusInfoList?.any { it?.needRecover == true } == true) "-1" else if (PlusInfoUtils.hasActivePlus(EquityProvider.equitySummary.value)) "1" else "0"
        )

        json?.put(
            "commerce_user_status",
            MembershipServiceProxy.commerceUserStatus
        )

        // sys_language app语言
        val (sysLanguage, appLanguage) = run {
            val sysLanguage: String? = LanguageSwitchManager.systemLanguage

            // orEmpty keeps appLanguage non-null, while sysLanguage may still be null.
            val appLanguage: String = LanguageSwitchManager.getCurrentLanguageCode().orEmpty()

            sysLanguage to appLanguage
        }

        // ehi_sys_language is the system language tag the application reads at start.
        mapOf("ehi_sys_language" to sysLanguage, "ehi_app_language" to appLanguage).forEach {
            // With org.json, putting a null value removes the key, so ehi_sys_language is absent
            // when no system language is known.
            json?.put(it.key, it.value)
        }
        json?.put("language", Locale.getDefault().toLegacyLanguageCode())
        json?.put("user_activity_code", SolraNiaTriggerActivityCodeServiceProxy.triggerActivityCode)

        // A caller's String value is kept; an absent or non-String pitch_subject is replaced.
        if (json?.opt("pitch_subject") !is String)
            json?.put(
                "pitch_subject",
                PhotoSearchServiceProxy.instance.selectedSubject
            )

        // Any is_background the caller set is kept, whatever its type.
        if (json?.has("is_background") != true) {
            json?.put(
                "is_background",
                BooleanExtensionsKt.toBitString(ActivityStackManager.inBackground)
            )
        }

        // the bottom entry of the context stack is not searched
        val oldPage: String? = json?.opt("page") as? String
        // A page that is absent, not a String, or contains "null" is replaced. The newest stack
        // entries are searched first, entries whose get() returns null are skipped, and the first
        // name without "null" wins; "be_null" is used if none is found. Example: stack [A, B, C]
        // where C's name is "null_tab" gives B's name.
        if ((oldPage == null || oldPage.contains("null")) && json != null) {
            json.put(
                "page",
                TrackContextStack.contexts.drop(1).asReversed().asSequence()
                    .mapNotNull {
                        it.get()
                    }
                    .mapNotNull {
                        it.getCurrentPageInfo()?.getPageName()
                    }
                    .firstOrNull {
                        !it.contains("null")
                    } ?: "be_null"
            )
        }

        val oldFromPage: String? = json?.opt("from_page") as? String
        // Same search as for page, but it reads each context's from-page info.
        if ((oldFromPage == null || oldFromPage.contains("null")) && json != null) {
            json.put(
                "from_page",
                TrackContextStack.contexts.drop(1).asReversed().asSequence()
                    .mapNotNull {
                        it.get()
                    }
                    .mapNotNull {
                        it.getFromPageInfo()?.getPageName()
                    }
                    .firstOrNull {
                        !it.contains("null")
                    } ?: "be_null")
        }

        // Global params of the current context overwrite any key set above, including page and
        // from_page.
        TrackContextStack.getCurrent()?.getGlobalTrackParams()
            ?.forEach { (key, value) ->
                json?.put(key, value)
            }

        // Store region values are applied last among the overlays, so they win over global track
        // params.
        StoreRegionProxy.getStoreRegionQuery().forEach { (key, value) ->
            json?.put(key, value)
        }

        // Example: while now ≤ appLinkSavedTime the saved count is sent, e.g. 2; after that time
        // it is 0.
        json?.put(
            "from_web",
            if (System.currentTimeMillis() <= AppLinkConfig.appLinkSavedTime) AppLinkConfig.appLinkSavedCount else 0
        )

        // Reached for every event; a null json is passed through as null.
        AppLogNewUtils.onEventV3(eventName, json)
    }
}
