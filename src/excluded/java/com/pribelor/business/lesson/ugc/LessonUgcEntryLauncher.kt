package com.pribelor.business.lesson.ugc

import android.content.Context
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.account.AccountServiceProxy
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import flutter.service.FlutterServiceDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import app.lynx.gson.toJsonSafe
import app.settings.SettingsManager
import app.userconfig.snapshot.UserToolsConfigSnapshotProxy

object LessonUgcEntryLauncher {
    /**
     * SupervisorJob keeps one failed launch, such as quota consumption, from cancelling the
     * others. This scope is never cancelled here.
     */
    internal val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun open(
        context: Context,
        source: String,
        bizType: String,
    ) {
        val miraTia =
            SettingsManager.getSettings(IAppSettings::class.java).lynxSettings().aiLessonUgcCreate
        val lynxUrl = LynxWidgetDelegate.getLynxUrl(miraTia)
        // Without a configured Lynx URL, nothing is tracked or opened.
        if (lynxUrl.isBlank()) {
            return
        }

        // If any account or locale lookup throws, the whole context falls back to logged-out empty
        // values rather than a partial mix.
        val userContext = runCatching {
            val userInfo = AccountServiceProxy.userInfo
            LessonUgcUserContext(
                isLogin = AccountServiceProxy.isLogin,
                userId = userInfo?.userId?.toString().orEmpty(),
                odinId = AccountServiceProxy.odinId,
                language = FlutterServiceDelegate.getLanguageTag(),
                region = FlutterServiceDelegate.getRegion(),
                isNewUser = userInfo?.isNewUser ?: false,
            )
        }.getOrElse {
            LessonUgcUserContext(
                isLogin = false,
                userId = "",
                odinId = "",
                language = "",
                region = "",
                isNewUser = false,
            )
        }
        // Null means the remaining count is unknown. Negative counts are clamped, for example -3
        // becomes 0.
        val quotaContext = UserToolsConfigSnapshotProxy.instance
            .currentUgcLessonRemainingUsesToday
            ?.let { remainingUsesToday ->
                LessonUgcQuotaContext(
                    if (remainingUsesToday < 0) 0 else remainingUsesToday
                )
            }
        // Recorded as passed before launching, even if the launch later fails. The value is null
        // when the quota is unknown.
        LessonUgcTracker.trackFeatureStability(
            type = "ai_lesson_ugc_initial_config",
            status = 1,
            scene = source,
            extra = mapOf(
                "remaining_uses_today" to quotaContext?.remainingUsesToday
            ),
        )

        // The ugcInitialConfig key is added only when the quota is known.
        val lynxData = LynxData(
            mapOf(
                "from_source" to source,
                "biz_type" to bizType,
            ),
            mapOf(
                "entrySource" to source,
                "fromPage" to "lesson_tab",
                "userContext" to mapOf(
                    "isLogin" to userContext.isLogin,
                    "userId" to userContext.userId,
                    "odinId" to userContext.odinId,
                    "isNewUser" to userContext.isNewUser,
                    "language" to userContext.language,
                    "region" to userContext.region,
                ),
            ).let { base ->
                quotaContext?.let { remainingUsesToday ->
                    base + mapOf(
                        "ugcInitialConfig" to mapOf(
                            "remainingUsesToday" to remainingUsesToday.remainingUsesToday,
                        ),
                    )
                } ?:  base
            },
        ).toJsonSafe()

        // Launch failures are swallowed, so open never throws from here.
        runCatching {
            LynxWidgetDelegate.launchFullScreen(
                context = context,
                lynxPageMap = miraTia,
                initData = lynxData,
                // Not transparent: the create page covers the screen.
                noTransParent = true,
                intentExtra = mapOf(
                    "from_page" to "lesson_tab",
                    "from_source" to source,
                    "spark_popup_use_real_ime_insets" to "true"
                ),
                singleJsb = LessonUgcLocalEventBridge(
                    source = source,
                    eventDispatcher = CreateLocalEventJsbHandler,
                ),
            )
        }
    }
}
