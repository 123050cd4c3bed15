/*
 * Holds an avatar banner's views: a gradient root, an avatar image, an inner gradient layout,
 * title and subtitle text, a badge and an arrow icon. Instances come only through the constructor,
 * which stores the caller's already-found views.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ui_standard.roundview.RoundView;

public final class AvatarBannerBinding implements ViewBinding {

    /**
     * 根布局。
     */
    @NonNull
    public final GradientConstraintLayout rootLayout;

    /**
     * SimpleDraweeView loads images through the Fresco pipeline, so the avatar is usually set by
     * URI rather than by bitmap.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;

    /**
     * Same class as `rootLayout` but a different view, nested inside the root.
     */
    @NonNull
    public final GradientConstraintLayout bannerLayout;

    @NonNull
    public final GTextView titleText;

    /**
     * A RoundView kept as its own field, apart from the text views.
     */
    @NonNull
    public final RoundView badgeView;

    /**
     * Typed as AppCompatImageView, so tinting and image changes use that widget's API.
     */
    @NonNull
    public final AppCompatImageView arrowIcon;

    /**
     * Shares the GTextView type with `titleText`; the constructor takes them fourth and seventh.
     */
    @NonNull
    public final GTextView subtitleText;

    /**
     * Stores the arguments in order; the two GradientConstraintLayout parameters are first and
     * third, so swapping them exchanges root and banner without a compile error.
     */
    public AvatarBannerBinding(@NonNull GradientConstraintLayout rootLayout,
                                @NonNull SimpleDraweeView avatarImage,
                                @NonNull GradientConstraintLayout bannerLayout,
                                @NonNull GTextView titleText,
                                @NonNull RoundView badgeView,
                                @NonNull AppCompatImageView arrowIcon,
                                @NonNull GTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.bannerLayout = bannerLayout;
        this.titleText = titleText;
        this.badgeView = badgeView;
        this.arrowIcon = arrowIcon;
        this.subtitleText = subtitleText;
    }

    /**
     * Provides the root view.
     *
     * @return root view.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer gradient layout, not `bannerLayout`.
        return rootLayout;
    }

}
