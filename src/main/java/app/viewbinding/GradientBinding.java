/*
 * Holds a banner whose root is a GradientConstraintLayout, along with its text and icon views, all
 * stored directly from the constructor. getRoot returns that root widened to View.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;

public final class GradientBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final GradientConstraintLayout rootView;

    @NonNull
    public final GTextView bannerText;

    @NonNull
    public final ImageView bannerIcon;

    public GradientBinding(@NonNull GradientConstraintLayout rootView,
            @NonNull GTextView bannerText, @NonNull ImageView bannerIcon) {
        this.rootView = rootView;
        this.bannerText = bannerText;
        this.bannerIcon = bannerIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
