/*
 * Runs after a result update is posted, as long as its token is still the current one. For a
 * pending tab switch with this token it scrolls to the top; otherwise it clamps the scroll
 * position. It then resets the presentation flags and reveals the content container, either with a
 * 150 ms fade or at once.
 */
package com.pribelor.business.concurrent_solving.result;

import android.view.View;

import com.ss.android.ui_standard.nested.ChildNestedScrollView;

//结果更新提交后，等待渲染完成，滚动归零并淡入入场。
public final class ScrollEndRunnable implements Runnable {
    public final View view;
    public final CyroTorView solvingView;
    public final long token;
    public final boolean animateFade;
    public final boolean canAnimate;

    public ScrollEndRunnable(ChildNestedScrollView view,CyroTorView solvingView,long token,boolean animateFade,boolean canAnimate) {
        this.view = view;
        this.solvingView = solvingView;
        this.token = token;
        this.animateFade = animateFade;
        this.canAnimate = canAnimate;
    }
    
    @Override
    public void run() {
        // A newer transition has taken over, so its scroll and alpha are left alone.
        if (solvingView.tabTransitionTracker.currentToken != token) return;
        Long scrollToTop = solvingView.pendingTabTransitionId;
        if(scrollToTop != null && token == scrollToTop){
            // 切Tab：滚动到顶部
            solvingView.binding.scrollView.scrollTo(0, 0);
            solvingView.pendingTabTransitionId = null;
        }else{
            // 非切Tab：夹紧滚动位置，防止超出内容范围
            solvingView.clampScrollToContent();
        }
        solvingView.hasPresentedAnswer = false;
        solvingView.clearPendingTabFade();
        // The fade runs only when asked for, allowed and the snapshot check passes.
        // pendingFadeTransitionId marks this token until ClearTokenRunnable clears it, and only if
        // it still matches.
        if(animateFade && canAnimate && solvingView.isAnswerSnapshotSafe()){
            solvingView.pendingFadeTransitionId = token;
            solvingView.binding.contentContainer.animate()
                    .alpha(1.0f)
                    .setDuration(150L)
                    .setInterpolator(CyroTorView.EASE_IN_OUT_INTERPOLATOR)
                    .withEndAction(new ClearTokenRunnable(solvingView, token))
                    .start();
          }else{
            // Otherwise the container is made fully opaque at once, so the content is shown either
            // way.
            solvingView.binding.contentContainer.setAlpha(1.0f);
          }
    }
}
