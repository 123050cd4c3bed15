/*
 * Holds a root view and two animation views, ivGetRewardCenter and layoutGetReward, stored
 * directly from the constructor. Both share a type, so argument order decides which field gets
 * which view.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ss.android.ui_standard.animate.SafeLottieView;

public final class TwoLottieBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final SafeLottieView ivGetRewardCenter;

    @NonNull
    public final SafeLottieView layoutGetReward;

    public TwoLottieBinding(@NonNull View rootView, @NonNull SafeLottieView ivGetRewardCenter,
            @NonNull SafeLottieView layoutGetReward) {
        this.rootView = rootView;
        this.ivGetRewardCenter = ivGetRewardCenter;
        this.layoutGetReward = layoutGetReward;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
