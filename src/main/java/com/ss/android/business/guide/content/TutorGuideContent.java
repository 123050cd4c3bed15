/*
 * Describes the tutor page of the animated new-user guide: id "Tutor", fixed title and subtitle
 * string resources, the tutor animation JSON with its images folder, and a fixed frame range.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class TutorGuideContent extends BaseLottieGuideContentProvider {
    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_guide_tutor_title);
    }

    @Override
    @NotNull
    public final String getId() {
        return "Tutor";
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_guide_tutor_subtitle);
    }

    @Override
    @NotNull
    public final String getImageAssetsFolder() {
        return "guide/new/tutor/images";
    }

    @Override
    @NotNull
    public final String getAnimationFile() {
        return "guide/new/tutor/tutor.json";
    }

    @Override
    @NotNull
    public final Pair<Integer, Integer> getFrameRange() {
        // The first value is 145 and the second is 744, a span of 744 - 145 = 599 frames.
        return new Pair<>(145, 744);
    }
}
