/*
 * Decides whether the tutor skills guide may be offered and, when it is shown, switches the main
 * screen to the live tutor tab and marks the tutor chat page to show its skills intro. Eligibility
 * needs the tutor tab first and then available skills. Each decision is logged as a diagnostic,
 * and the method returns whatever the tracker's trackDecision returns. The page content is a
 * title, a subtitle and a raw video.
 */
package com.ss.android.business.guide.tutor_skills

import android.content.Context
import androidx.activity.ComponentActivity
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.tutorchat.TutorChatFragment
import com.ss.android.business.guide.feature.FeatureGuideTracker
import com.ss.android.business.main.MainActivity
import com.ss.android.service.glivetutor.LiveTutorService
import com.ss.android.service.glivetutor.TutorChatScene
import com.ss.android.service.guide.FeatureGuideDefinition
import com.ss.android.service.guide.GuideMedia
import com.ss.android.service.guide.GuidePage
import com.ss.android.service.guide.recordFeatureGuideDiagnostic

/**
 * 导学技能功能全屏新引导定义。
 *
 * 展示时切到导学tab并将skills介绍意图传入导学页。
 */
class TutorSkillsFeatureGuideDefinition(
    private val hasFormalTutorTab: () -> Boolean,
) : FeatureGuideDefinition() {
    override val guideId = "tutor_skills"

    override val priority = 2

    /**
     * When the tab is missing, the skills check never runs, so its diagnostic fields are reported
     * as not_executed rather than as a real result.
     */
    override fun isEligibleForIntroduction(): Boolean {
        if (!hasFormalTutorTab()) {
            recordFeatureGuideDiagnostic(
                category = "decision",
                result = "tab_unavailable",
                guideId = guideId,
            ) {
                mapOf(
                    "tutor_tab_mounted" to false,
                    "skills_eligibility" to "not_executed",
                    "selectable_skill_count" to "not_executed",
                )
            }
            return FeatureGuideTracker.trackDecision(guideId, false, "tab_unavailable")
        }
        // This is asked only after the tab exists, and showIntroduction asks again instead of
        // reusing this answer.
        val hasSkills = LiveTutorService.canIntroduceTutorSkills()
        recordFeatureGuideDiagnostic(
            category = "decision",
            result = "tab_available",
            guideId = guideId,
        ) {
            mapOf(
                "tutor_tab_mounted" to true,
                "eligible" to hasSkills,
            )
        }
        // The reason is "eligible" or "skills_unavailable", chosen by the same hasSkills value
        // that is passed as the decision.
        return FeatureGuideTracker.trackDecision(
            guideId,
            hasSkills,
            if (hasSkills) "eligible" else "skills_unavailable",
        )
    }

    /**
     * Every guard returns silently, so a failed precondition shows nothing and records no
     * diagnostic.
     */
    override fun showIntroduction(host: ComponentActivity) {
        val activity = host as? MainActivity ?: return
        if (!LiveTutorService.canIntroduceTutorSkills()) return
        if (activity.isFinishing || activity.isDestroyed) return
        // Both the shown flag and a registered tab with the id "live_tutor" are required, and that
        // is the same id selected below.
        if (!activity.isLiveTutorTabShown || !activity.hasTab("live_tutor")) return

        activity.selectTabById("live_tutor")
        // This is read after the tab switch, so it has to be the fragment that selectTabById made
        // current. A fragment of any other type ends the call.
        val fragment = activity.currentFragment as? TutorChatFragment ?: return
        // Only the tab-hosted chat scene gets the intro.
        if (fragment.params.scene != TutorChatScene.TAB) return
        // The flag is already true when refreshTutorSkills runs.
        fragment.pendingTutorSkillsIntro = true
        fragment.refreshTutorSkills()
    }

    /**
     * The page uses guideId as its id, so it matches the id used in tracking and diagnostics.
     */
    override fun buildContent(context: Context): GuidePage = GuidePage(
        id = guideId,
        title = context.getString(R.string.tutor_skills_guide_title),
        description = context.getString(R.string.tutor_skills_guide_subtitle),
        media = GuideMedia.Video(R.raw.tutor_skills_guide_video),
    )
}
