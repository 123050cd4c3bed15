/*
 * Describes the subject-study page of the video-based new-user guide. It has the id
 * "subject_study", fixed title and subtitle resources, a drawable resource paired with the
 * ai_tutor_1 MP4 asset, empty setup hooks, and a two-step text sequence keyed by appear delay.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SubjectStudyGuideContent extends NewUserSolnoNorStage {
    @Override
    public final void configureFirstFrame() {
    }

    @Override
    public final void configurePlayer() {
    }

    @Override
    @NotNull
    public final String getId() {
        return "subject_study";
    }

    @Override
    public final int getVideoResId() {
        return R.drawable.guide_video_ai_tutor_1_first_frame;
    }

    @Override
    public final void prepareVideo() {
    }

    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_guide_subject_study_title2);
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_guide_subject_study_subtitle);
    }

    @Override
    @NotNull
    public final String getVideoAssetPath() {
        return "guide/new/video/new_user_guide_ai_tutor_1.mp4";
    }

    @Override
    @NotNull
    public final List<NewUserSolnoNorStage.CommonContentStage> getStages() {
        // Stage one, at 0 ms, holds title1 with no subtitle and the flag false. Stage two, at 2400
        // ms, holds title2 with the subtitle and the flag true, matching what getTitle and
        // getSubtitle return. Each call builds a new list.
        return kotlin.collections.CollectionsKt.listOf(new NewUserSolnoNorStage.CommonContentStage[]{new NewUserSolnoNorStage.CommonContentStage(0L, R.string.new_user_guide_subject_study_title1, null, false), new NewUserSolnoNorStage.CommonContentStage(2400L, R.string.new_user_guide_subject_study_title2, Integer.valueOf(R.string.new_user_guide_subject_study_subtitle), true)});
    }

    public static final class Companion {
    }
}
