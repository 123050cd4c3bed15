/*
 * Describes the boost-English page of the animated new-user guide: the id "boost_english", fixed
 * title and subtitle string resources, and the boost_english animation JSON with its images folder
 * beside it. No image interceptor is supplied here, so getAnimationConfig comes from the base
 * class.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;

import org.jetbrains.annotations.NotNull;

public final class BoostEnglishGuideContent extends BaseLottieGuideContentProvider {
    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_guide_boost_english_title);
    }

    @Override
    @NotNull
    public final String getId() {
        return "boost_english";
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_guide_boost_english_subtitle);
    }

    @Override
    @NotNull
    public final String getImageAssetsFolder() {
        return "guide/new/boost_english/images";
    }

    @Override
    @NotNull
    public final String getAnimationFile() {
        return "guide/new/boost_english/boost_english.json";
    }
}
