package com.ss.android.service.guide

import androidx.activity.ComponentActivity

/**
 * A feature guide on screen. [show] hands the pages to the guide pager, which calls onFinish once
 * with how the guide ended; with no pager in the build the guide ends at once as Failed.
 */
interface FeatureGuideController {
    fun dismiss()

    companion object {
        @Volatile
        var pager: ((ComponentActivity, List<GuidePage>, (CandidateSnapshot) -> Unit) -> FeatureGuideController)? = null

        fun show(
            activity: ComponentActivity,
            pages: List<GuidePage>,
            onFinish: (CandidateSnapshot) -> Unit
        ): FeatureGuideController {
            pager?.let { return it(activity, pages, onFinish) }
            onFinish(CandidateSnapshot.Failed)
            return object : FeatureGuideController {
                override fun dismiss() = Unit
            }
        }
    }
}
