/*
 * Holds an aspect layout, a frame container and a gradient layout passed in by the caller, and
 * getRoot returns the aspect layout. No inflation or view lookup happens here.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.ss.android.ui_standard.bottomsheet.AspectLinearLayout;

public final class AspectSheetBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final AspectLinearLayout aspectLayout;
    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final GradientConstraintLayout gradientLayout;

    public AspectSheetBinding(@NonNull AspectLinearLayout aspectLayout, @NonNull FrameLayout frameContainer, @NonNull GradientConstraintLayout gradientLayout) {
        this.aspectLayout = aspectLayout;
        this.frameContainer = frameContainer;
        this.gradientLayout = gradientLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The root is typed as View, so callers that need AspectLinearLayout methods use the field
        // directly.
        return aspectLayout;
    }
}
