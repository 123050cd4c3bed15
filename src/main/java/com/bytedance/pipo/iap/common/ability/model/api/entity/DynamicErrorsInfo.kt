/*
 * Body of a dynamic-errors request, whose defaults are computed at each construction from the
 * app-wide device info and from services found through ServiceLocator.
 */
package com.bytedance.pipo.iap.common.ability.model.api.entity

import components.AbilityConfig
import com.ss.android.service.account.IAccountService
import com.ss.android.service.flutter.IFlutterService
import app.servicelocator.ServiceLocator
import app.binding3.NameAlias
import app.services.AppServices
import java.util.Locale

class DynamicErrorsInfo(
    @NameAlias("merchant_user_id")
    var merchantUserId: String? = run {
        (AppServices.getInstance().deviceInfo as AbilityConfig?)
            ?.let {
                // The account service is asked for odinId only when account info is configured;
                // null device info, missing account info or a null odinId all give an empty
                // string.
                if (it.configuration?.appInfo?.accountInfo == null) {
                    null
                } else {
                    ServiceLocator.getService(
                        IAccountService::class.java,
                        "com/ss/android/service/account/IAccountService"
                    ).odinId
                }
            } ?: ""
    },
    @NameAlias("language")
    var language: String? = run {
        (AppServices.getInstance().deviceInfo as AbilityConfig?)
            ?.let {
                // The Flutter service supplies the tag only when a Flutter config exists;
                // otherwise, or if that tag is null, the default locale's language is used, for
                // example "en".
                if (it.configuration?.flutterAppInfo?.flutterConfig == null) {
                    null
                } else {
                    ServiceLocator.getService(
                        IFlutterService::class.java,
                        "com/ss/android/service/flutter/IFlutterService"
                    ).getLanguageTag()
                }
            }
            ?: Locale.getDefault().language
    },
    @NameAlias("trade_platform")
    val tradePlatform: String = "GP",
    @NameAlias("checksum")
    val checksum: String? = null,
)
