/*
 * Reveals three groups of views on the template page as an animation plays: bottom, core and
 * title. Each group has a frame threshold taken from the material. Once the current frame reaches
 * that threshold, the group's show method runs. A threshold of zero or below turns the group off
 * here in both callbacks. When the animation finishes, every group with a positive threshold is
 * shown, even if its frame was never reached.
 */
package com.ss.android.business.intelligence.splash;

import com.ss.android.business.tiangong.custom.TemplateMaterial;

public final class TemplateFrameListener implements LottieTemplateManager.FrameListener {
    public final TianGongTemplateActivity activity;
    public final TemplateMaterial material;

    public TemplateFrameListener(TemplateMaterial templateMaterial, TianGongTemplateActivity tianGongTemplateActivity) {
        this.material = templateMaterial;
        this.activity = tianGongTemplateActivity;
    }

    @Override
    public final void onFrameChanged(int frame) {
        int delayShowBottomFrames = this.material.getDelayShowBottomFrames();
        // For example, a threshold of 30 does nothing on frames 0 to 29 and calls showBottomViews
        // on frame 30 and every later frame. The show methods therefore run repeatedly.
        if (1 <= delayShowBottomFrames && delayShowBottomFrames <= frame) {
            this.activity.showBottomViews();
        }
        int delayShowCoreFrames = this.material.getDelayShowCoreFrames();
        if (1 <= delayShowCoreFrames && delayShowCoreFrames <= frame) {
            this.activity.showCoreViews();
        }
        int delayShowTitleFrames = this.material.getDelayShowTitleFrames();
        if (1 <= delayShowTitleFrames && delayShowTitleFrames <= frame) {
            this.activity.showTitleViews();
        }
    }

    @Override
    public final void onFinished() {
        // > 0 matches the 1 <= checks above for integers, so the same groups are covered when
        // playback ends early.
        if (this.material.getDelayShowBottomFrames() > 0) {
            this.activity.showBottomViews();
        }
        if (this.material.getDelayShowCoreFrames() > 0) {
            this.activity.showCoreViews();
        }
        if (this.material.getDelayShowTitleFrames() > 0) {
            this.activity.showTitleViews();
        }
    }
}
