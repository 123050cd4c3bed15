/*
 * Describes the language-study page of the video-based new-user guide, with id "language_study",
 * fixed title and subtitle string resources, a drawable resource and an MP4 asset path. The
 * first-frame, player and video preparation hooks are overridden with empty bodies.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;

import org.jetbrains.annotations.NotNull;

public final class DrabeTiaGuideContent extends NewUserSolnoNorStage {
    @Override
    public final void configureFirstFrame() {
    }

    @Override
    public final void configurePlayer() {
    }

    @Override
    @NotNull
    public final String getId() {
        return "language_study";
    }

    @Override
    public final int getVideoResId() {
        // Pairs with the ai_tutor_2 video returned by getVideoAssetPath.
        return R.drawable.guide_video_ai_tutor_2_first_frame;
    }

    @Override
    public final void prepareVideo() {
    }

    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_guide_language_study_title);
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_guide_language_study_subtitle);
    }

    @Override
    @NotNull
    public final String getVideoAssetPath() {
        return "guide/new/video/new_user_guide_ai_tutor_2.mp4";
    }

    public static final class Companion {
    }
}
