/*
 * Supplies the accuracy-rate page of the animated new-user guide: fixed title and subtitle string
 * resources, the id "AccuracyRate", and asset paths for the animation JSON and its images, with a
 * dedicated image interceptor serving as the bitmap provider.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.business.guide.lottie.GuideAccuracyRateLottieImageInterceptor;
import com.ss.android.ui_standard.animate.BitmapResourceProvider;

import org.jetbrains.annotations.NotNull;

public final class AccuracyRateGuideContent extends BaseLottieGuideContentProvider {
    /**
     * One interceptor is created per content object, so repeated getAnimationConfig calls hand out
     * the same instance.
     */
    @NotNull
    public final GuideAccuracyRateLottieImageInterceptor lottieInterceptor = new GuideAccuracyRateLottieImageInterceptor();

    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_accuracy_boost);
    }

    @Override
    @NotNull
    public final String getId() {
        return "AccuracyRate";
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_enhance_performance);
    }

    @Override
    public final String getImageAssetsFolder() {
        return "guide/new/accuracy_rate/images";
    }

    @Override
    public final BitmapResourceProvider getAnimationConfig() {
        return this.lottieInterceptor;
    }

    @Override
    public final String getAnimationFile() {
        return "guide/new/accuracy_rate/accuracy_rate.json";
    }
}
