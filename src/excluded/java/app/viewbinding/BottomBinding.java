package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pribelor.business.glivetutor.bizui.view.ElsaZoTutorBottomView;
import com.ss.android.ui_standard.animate.SafeLottieView;

/**
 * Holds the bottom area views. bottomView and titleText are both SafeLottieView, and rootView and
 * containerBottom both ConstraintLayout, so constructor argument order matters. bindText is a
 * ElsaZoTutorBottomView.
 */
public final class BottomBinding implements k3.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SafeLottieView bottomView;

    @NonNull
    public final View bgView;

    @NonNull
    public final FrameLayout layoutView;

    @NonNull
    public final ElsaZoTutorBottomView bindText;

    @NonNull
    public final SafeLottieView titleText;

    @NonNull
    public final ConstraintLayout containerBottom;

    public BottomBinding(@NonNull ConstraintLayout rootView, @NonNull SafeLottieView bottomView,
            @NonNull View bgView, @NonNull FrameLayout layoutView,
            @NonNull ElsaZoTutorBottomView bindText, @NonNull SafeLottieView titleText,
            @NonNull ConstraintLayout containerBottom) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.bgView = bgView;
        this.layoutView = layoutView;
        this.bindText = bindText;
        this.titleText = titleText;
        this.containerBottom = containerBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
