/*
 * Describes the chat-support page of the animated new-user guide, with id "ChatSupport" and fixed
 * title and subtitle string resources. Its asset directory is named chart and its JSON file is
 * charting.json. getAnimationConfig is inherited unchanged.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;

import org.jetbrains.annotations.NotNull;

public final class ChatSupportGuideContent extends BaseLottieGuideContentProvider {
    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_guide_title_chat);
    }

    @Override
    @NotNull
    public final String getId() {
        return "ChatSupport";
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_guide_subtitle_chat);
    }

    @Override
    @NotNull
    public final String getImageAssetsFolder() {
        return "guide/new/chart/images";
    }

    @Override
    @NotNull
    public final String getAnimationFile() {
        return "guide/new/chart/charting.json";
    }
}
