/*
 * Holds a profile card's views: a constraint root, an avatar image, title and subtitle text, a
 * badge and an arrow icon. These are the same views as AvatarBannerBinding except that one has a
 * gradient root and an extra inner layout. Instances come only from the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ui_standard.roundview.RoundView;

public final class ProfileCardBinding implements ViewBinding {

    /**
     * 根布局。
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A SimpleDraweeView, so the avatar is usually set by URI through the Fresco pipeline.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;

    /**
     * Shares the GTextView type with `subtitleText`; they are the third and sixth constructor
     * arguments.
     */
    @NonNull
    public final GTextView titleText;

    /**
     * A RoundView held separately from the text and image fields.
     */
    @NonNull
    public final RoundView badgeView;

    /**
     * Typed as AppCompatImageView, so tinting goes through that widget's API.
     */
    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final GTextView subtitleText;

    /**
     * Stores each argument as given; swapping the two GTextView parameters compiles and exchanges
     * title and subtitle.
     */
    public ProfileCardBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull SimpleDraweeView avatarImage,
                               @NonNull GTextView titleText,
                               @NonNull RoundView badgeView,
                               @NonNull AppCompatImageView arrowIcon,
                               @NonNull GTextView subtitleText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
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
        // Returns the constraint layout passed first.
        return rootLayout;
    }

}
