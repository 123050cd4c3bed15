package com.pribelor.business.gauth_ai

import app.common.base.storage.sp.SpConfig
import app.common.base.storage.sp.SpProperty
import app.common.base.storage.sp.UserSPBase
import app.common.base.storage.user.UserCache

/**
 * Storage is keyed per user. A missing or non-numeric uid falls back to the shared default key.
 */
object GauthAIUserSP : UserSPBase("GauthAIUserSP", {
    // user id as key, falling back to the default key when it is missing or not numeric
    UserCache.uid?.toLongOrNull() ?: SpConfig.instance.defaultUserKey()
}) {
    // Defaults to false, so each user sees the guide until it is marked finished.
    var hadFinishedGauthAIGuide: Boolean by SpProperty(this, "hadFinishedGauthAIGuide", false)
}
