package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;

/**
 * Holds a gradient layout with two ViewStubs, a Lottie animation and two text views.
 */
public final class LottieStubBinding implements ViewBinding {
    @NonNull
    public final GradientConstraintLayout root;

    /**
     * Once a ViewStub is inflated it is removed from its parent, so these fields then point at the
     * detached stub, not the inflated view.
     */
    @NonNull
    public final ViewStub firstStub;

    @NonNull
    public final ViewStub secondStub;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final GTextView primaryText;

    @NonNull
    public final GTextView secondaryText;

    public LottieStubBinding(
            @NonNull GradientConstraintLayout root,
            @NonNull ViewStub firstStub,
            @NonNull ViewStub secondStub,
            @NonNull LottieAnimationView animationView,
            @NonNull GTextView primaryText,
            @NonNull GTextView secondaryText) {
        this.root = root;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.animationView = animationView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
