/*
 * Describes the all-tools page of the animated new-user guide. It gives the id "AllTools", title
 * and subtitle string resources numbered 3, and the tools animation JSON with its images folder.
 * The bitmap provider is left to the base class.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;

import org.jetbrains.annotations.NotNull;

public final class AllToolsGuideContent extends BaseLottieGuideContentProvider {
    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_guide_title3);
    }

    @Override
    @NotNull
    public final String getId() {
        return "AllTools";
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_guide_subtitle3);
    }

    @Override
    @NotNull
    public final String getImageAssetsFolder() {
        return "guide/new/tools/images";
    }

    @Override
    @NotNull
    public final String getAnimationFile() {
        return "guide/new/tools/tools.json";
    }
}
