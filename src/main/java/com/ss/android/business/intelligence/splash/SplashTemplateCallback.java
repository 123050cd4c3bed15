/*
 * Listens for the template page's background image load and passes the outcome to the activity. On
 * failure, it hides the background image view if that view exists, then reports failure through
 * onBackgroundLoaded with the current material and language. On completion, it reports success the
 * same way. When the decoded image is ready, it queues a ButtonGroupSizer on the root layout's
 * message queue so the button group can be sized from that image, rather than doing the sizing
 * inline.
 */
package com.ss.android.business.intelligence.splash;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvenia.android.h.intelligence.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.business.tiangong.custom.TemplateLanguage;
import com.ss.android.business.tiangong.custom.TemplateMaterial;
import com.ss.android.common.imageloader.image.ImageLoadListener;
import com.ss.android.common.utility.extension.ViewExtensions;

import com.facebook.imagepipeline.image.ImageInfo;

public final class SplashTemplateCallback implements ImageLoadListener {
    public final TianGongTemplateActivity activity;
    public final TemplateMaterial material;
    public final TemplateLanguage language;

    public SplashTemplateCallback(TianGongTemplateActivity tianGongTemplateActivity, TemplateMaterial templateMaterial,
            TemplateLanguage templateLanguage) {
        this.activity = tianGongTemplateActivity;
        this.material = templateMaterial;
        this.language = templateLanguage;
    }

    @Override
    public final void onError(String errorMessage) {
        // findCachedViewById can return null, so the hide is guarded.
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) this.activity.findCachedViewById(R.id.btnImageBackground);
        if (simpleDraweeView != null) {
            ViewExtensions.hide(simpleDraweeView);
        }
        // Failure is still reported after hiding, so the activity can continue without a
        // background.
        this.activity.onBackgroundLoaded(this.material, this.language, false);
    }

    @Override
    public final void onComplete() {
        this.activity.onBackgroundLoaded(this.material, this.language, true);
    }

    @Override
    public final void onImageReady(ImageInfo decodedImage) {
        ConstraintLayout constraintLayout = (ConstraintLayout) this.activity.findCachedViewById(R.id.parentRoot);
        // If the root layout is absent, no sizing step is queued for this image.
        if (constraintLayout != null) {
            constraintLayout.post(new ButtonGroupSizer(this.activity, decodedImage));
        }
    }
}
