/*
 * Binds an avatar image, a title and a card inside one ConstraintLayout, which getRoot returns.
 * Views arrive already resolved, and the constructor takes them as root, avatar, card, then title.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class AvatarCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final GTextView titleText;
    @NonNull
    public final CardView cardContainer;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * The card is the third argument and the title the fourth, which differs from the field
     * declaration order.
     */
    public AvatarCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SimpleDraweeView simpleDraweeView, @NonNull CardView cardView, @NonNull GTextView gTextView) {
        this.rootLayout = constraintLayout;
        this.avatarImage = simpleDraweeView;
        this.cardContainer = cardView;
        this.titleText = gTextView;
    }
}
