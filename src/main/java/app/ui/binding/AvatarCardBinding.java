/*
 * Holds four views of a card layout in final fields set by the constructor: a ConstraintLayout
 * root, an AppCompatImageView, a SimpleDraweeView and a CardView. getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public final class AvatarCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final CardView cardView;

    public AvatarCardBinding(
            @NonNull ConstraintLayout root,
            @NonNull AppCompatImageView iconImage,
            @NonNull SimpleDraweeView avatarImage,
            @NonNull CardView cardView) {
        this.root = root;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
