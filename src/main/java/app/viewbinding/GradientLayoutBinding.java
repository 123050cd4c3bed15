package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.kwdy.lgradient.GradientConstraintLayout;

/**
 * Holds the gradient views; the root is a plain View. gradientLayout is a
 * GradientConstraintLayout, while icLikeGradient and ivListenGradient are plain Views.
 */
public final class GradientLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout containerLiveTutor;

    @NonNull
    public final GradientConstraintLayout gradientLayout;

    @NonNull
    public final View icLikeGradient;

    @NonNull
    public final View ivListenGradient;

    public GradientLayoutBinding(@NonNull View rootView,
            @NonNull ConstraintLayout containerLiveTutor,
            @NonNull GradientConstraintLayout gradientLayout, @NonNull View icLikeGradient,
            @NonNull View ivListenGradient) {
        this.rootView = rootView;
        this.containerLiveTutor = containerLiveTutor;
        this.gradientLayout = gradientLayout;
        this.icLikeGradient = icLikeGradient;
        this.ivListenGradient = ivListenGradient;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
