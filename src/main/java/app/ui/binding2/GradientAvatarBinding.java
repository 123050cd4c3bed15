package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binds an avatar with a text line and two icons over a gradient background layout. The gradient
 * layout is the root that getRoot returns. Views arrive in constructor order and are stored in
 * final fields.
 */
public final class GradientAvatarBinding implements ViewBinding {
    @NonNull
    public final GradientConstraintLayout gradientRoot;

    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final AppCompatImageView leftIcon;
    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final GTextView textView;

    @NonNull
    @Override
    public final View getRoot() {
        return this.gradientRoot;
    }

    /**
     * The two AppCompatImageView arguments are told apart by position: the second becomes leftIcon
     * and the fourth becomes rightIcon. The avatar sits between them as the third argument.
     */
    public GradientAvatarBinding(@NonNull GradientConstraintLayout gradientConstraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull SimpleDraweeView simpleDraweeView, @NonNull AppCompatImageView appCompatImageView2, @NonNull GTextView gTextView) {
        this.gradientRoot = gradientConstraintLayout;
        this.leftIcon = appCompatImageView;
        this.avatarImage = simpleDraweeView;
        this.rightIcon = appCompatImageView2;
        this.textView = gTextView;
    }
}
