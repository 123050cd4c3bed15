/*
 * Holds a constraint root, an avatar image, a card and a name text, with the same field types and
 * names as AvatarNameBinding. Instances are made only through the constructor, so callers supply
 * views they have already looked up.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageCardBinding implements ViewBinding {

    /**
     * 根布局。
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A SimpleDraweeView, so its image is usually set by URI through the Fresco pipeline.
     */
    @NonNull
    public final SimpleDraweeView avatarImage;

    /**
     * Kept separate from `avatarImage`; the two are different views.
     */
    @NonNull
    public final CardView imageCard;

    @NonNull
    public final GTextView nameText;

    /**
     * Stores each argument as given; no parameter shares a type with another, so misordering fails
     * at compile time.
     */
    public ImageCardBinding(@NonNull ConstraintLayout rootLayout,
                             @NonNull SimpleDraweeView avatarImage,
                             @NonNull CardView imageCard,
                             @NonNull GTextView nameText) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.imageCard = imageCard;
        this.nameText = nameText;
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
