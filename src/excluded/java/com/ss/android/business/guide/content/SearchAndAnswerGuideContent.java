/*
 * Provides the search-and-answer page of the animated new-user guide, returning its title and
 * subtitle string resources, the id "SearchAndAnswer", the animation JSON path and an images
 * folder in the same directory, plus its own image interceptor as bitmap provider.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.business.guide.lottie.GuideSearchAndAnswerLottieImageInterceptor;
import com.ss.android.ui_standard.animate.BitmapResourceProvider;

import org.jetbrains.annotations.NotNull;

public final class SearchAndAnswerGuideContent extends BaseLottieGuideContentProvider {
    /**
     * Built together with the content object and then reused, so getAnimationConfig returns one
     * interceptor for the object's whole lifetime.
     */
    @NotNull
    public final GuideSearchAndAnswerLottieImageInterceptor searchAnswerInterceptor = new GuideSearchAndAnswerLottieImageInterceptor();

    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_instant_answers);
    }

    @Override
    @NotNull
    public final String getId() {
        return "SearchAndAnswer";
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_scan_and_solve);
    }

    @Override
    @NotNull
    public final String getImageAssetsFolder() {
        return "guide/new/search_and_answer/images";
    }

    @Override
    public final BitmapResourceProvider getAnimationConfig() {
        return this.searchAnswerInterceptor;
    }

    @Override
    @NotNull
    public final String getAnimationFile() {
        return "guide/new/search_and_answer/search_and_answer.json";
    }
}
