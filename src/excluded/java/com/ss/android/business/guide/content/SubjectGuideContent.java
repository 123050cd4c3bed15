/*
 * Provides the subject page of the animated new-user guide: title and subtitle string resources,
 * the id "Subject", paths for the animation JSON and its images, a subject-specific image
 * interceptor, and a fixed frame range for the animation.
 */
package com.ss.android.business.guide.content;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.business.guide.lottie.GuideSubjectLottieImageInterceptor;
import com.ss.android.ui_standard.animate.BitmapResourceProvider;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class SubjectGuideContent extends BaseLottieGuideContentProvider {
    /**
     * A single interceptor instance per object, returned by every getAnimationConfig call.
     */
    @NotNull
    public final GuideSubjectLottieImageInterceptor subjectInterceptor = new GuideSubjectLottieImageInterceptor();

    @Override
    @NotNull
    public final Integer getTitle() {
        return Integer.valueOf(R.string.new_user_all_subject_hub);
    }

    @Override
    @NotNull
    public final String getId() {
        return "Subject";
    }

    @Override
    @NotNull
    public final Integer getSubtitle() {
        return Integer.valueOf(R.string.new_user_mastering_ervery_subject);
    }

    @Override
    @NotNull
    public final String getImageAssetsFolder() {
        return "guide/new/subject/images";
    }

    @Override
    @NotNull
    public final BitmapResourceProvider getAnimationConfig() {
        return this.subjectInterceptor;
    }

    @Override
    @NotNull
    public final String getAnimationFile() {
        return "guide/new/subject/subject.json";
    }

    @Override
    @NotNull
    public final Pair<Integer, Integer> getFrameRange() {
        // The first value is 53 and the second is 439, so the range spans 439 - 53 = 386 frames.
        return new Pair<>(53, 439);
    }
}
