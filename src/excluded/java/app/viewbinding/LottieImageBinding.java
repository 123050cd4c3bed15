/*
 * Holds a root ConstraintLayout and four parts handed in by the caller: an animation view, a
 * background image, a hint text view and a nested RatingTwoStatusBinding. getRoot returns the
 * root. Nothing is looked up here, so each argument must already be the matching view.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.ss.android.ui_standard.animate.SafeLottieView;

public final class LottieImageBinding implements k3.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SafeLottieView lottieBg;

    @NonNull
    public final ImageView imageBg;

    /**
     * A binding object kept whole, not a view.
     */
    @NonNull
    public final RatingTwoStatusBinding ratingTwoStatus;

    @NonNull
    public final GTextView tvHint;

    public LottieImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull SafeLottieView lottieBg, @NonNull ImageView imageBg,
            @NonNull RatingTwoStatusBinding ratingTwoStatus, @NonNull GTextView tvHint) {
        this.rootView = rootView;
        this.lottieBg = lottieBg;
        this.imageBg = imageBg;
        this.ratingTwoStatus = ratingTwoStatus;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
