package com.ss.android.service.guide

import android.content.Context
import androidx.activity.ComponentActivity

/**
 * A feature the home guide can introduce: whether it may be introduced now, its page, and what
 * "try it" does.
 */
abstract class FeatureGuideDefinition {
    abstract val guideId: String

    abstract val priority: Int

    abstract fun isEligibleForIntroduction(): Boolean

    abstract fun showIntroduction(host: ComponentActivity)

    abstract fun buildContent(context: Context): GuidePage?
}
