/*
 * Describes the AI tutor page of the animated new-user guide, with fixed title and subtitle string
 * resources and the id "AiTutor". Its animation JSON and its images folder both live under the
 * live_tutor directory, and it overrides no bitmap provider, so that comes from the base class.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;

import org.jetbrains.annotations.NotNull;

public final class AiTutorGuideContent extends BaseLottieGuideContentProvider {
    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_guide_title_ai_tutor);
    }

    @Override
    @NotNull
    public final String getId() {
        return "AiTutor";
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_guide_subtitle_ai_tutor);
    }

    @Override
    @NotNull
    public final String getImageAssetsFolder() {
        return "guide/new/live_tutor/images";
    }

    @Override
    @NotNull
    public final String getAnimationFile() {
        return "guide/new/live_tutor/tutor.json";
    }
}
