/*
 * Guide stage for picking an app feature; it has no title or subtitle, and a click reports the
 * current selectedType as an event name together with the shared tracking map.
 */
package com.ss.android.business.guide.content

import com.renvenia.android.h.intelligence.R

class FeatureChooseGuideStage : BaseCustomGuideContentProvider(), GuideCustomChoice {
    override fun getId(): String = "app_feature_choose"
    override var selectedType: Int = 0

    override fun getTitle(): Int? = null

    override fun getSubtitle(): Int? = null

    override fun buildTrackMap(ctx: BaseGuideContentProvider.TrackContext): HashMap<String, Any> {
        return super.buildTrackMap(ctx)
    }

    override fun buildClickEventParams(
        ctx: BaseGuideContentProvider.TrackContext,
        viewId: Int?
    ): BaseGuideContentProvider.ClickEventParams {
        // Back-button clicks keep the base event params; every other view reports the chosen type.
        if (viewId == R.id.ivGuideBack) {
            return super.buildClickEventParams(ctx, viewId)
        }
        // 1 and 2 map to study types; any other value, including the initial 0, reports "enter".
        val selectedTypeStr = when (selectedType) {
            1 -> "subject_study"
            2 -> "language_study"
            else -> "enter"
        }

        // 合并公共参数
        val params = super.buildTrackMap(ctx);
        return BaseGuideContentProvider.ClickEventParams(selectedTypeStr, params)
    }
}
