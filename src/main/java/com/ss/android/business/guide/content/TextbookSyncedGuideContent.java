/*
 * Describes the textbook-synced page of the animated new-user guide. It returns the id
 * "textbook_synced", fixed title and subtitle string resources, and the textbook_synced animation
 * JSON with its images folder in the same directory. Any bitmap provider or frame range comes from
 * the base class.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;

import org.jetbrains.annotations.NotNull;

public final class TextbookSyncedGuideContent extends BaseLottieGuideContentProvider {
    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_guide_textbook_synced_title);
    }

    @Override
    @NotNull
    public final String getId() {
        return "textbook_synced";
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_guide_textbook_synced_subtitle);
    }

    @Override
    @NotNull
    public final String getImageAssetsFolder() {
        return "guide/new/textbook_synced/images";
    }

    @Override
    @NotNull
    public final String getAnimationFile() {
        return "guide/new/textbook_synced/textbook_synced.json";
    }
}
