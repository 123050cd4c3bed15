/*
 * Describes the multi-model page of the animated new-user guide: id "MultiModel", fixed title and
 * subtitle string resources, and model.json with its images folder under guide/new/model. The
 * bitmap provider and frame range come from the base class.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;

import org.jetbrains.annotations.NotNull;

public final class MultiModelGuideContent extends BaseLottieGuideContentProvider {
    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_guide_title_multi_model);
    }

    @Override
    @NotNull
    public final String getId() {
        return "MultiModel";
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_guide_subtitle_multi_model);
    }

    @Override
    @NotNull
    public final String getImageAssetsFolder() {
        return "guide/new/model/images";
    }

    @Override
    @NotNull
    public final String getAnimationFile() {
        return "guide/new/model/model.json";
    }
}
