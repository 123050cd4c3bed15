package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.kwdy.lgradient.GradientConstraintLayout;

/**
 * Holds the live tutor title bar's views; the root is a plain View. proModelTitle is a
 * GradientConstraintLayout, while viewCloseIcon and viewSettingIcon are plain Views.
 */
public final class GradientLayoutBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ConstraintLayout header;

    @NonNull
    public final GradientConstraintLayout proModelTitle;

    @NonNull
    public final View viewCloseIcon;

    @NonNull
    public final View viewSettingIcon;

    public GradientLayoutBinding(@NonNull View rootView,
            @NonNull ConstraintLayout header,
            @NonNull GradientConstraintLayout proModelTitle, @NonNull View viewCloseIcon,
            @NonNull View viewSettingIcon) {
        this.rootView = rootView;
        this.header = header;
        this.proModelTitle = proModelTitle;
        this.viewCloseIcon = viewCloseIcon;
        this.viewSettingIcon = viewSettingIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
