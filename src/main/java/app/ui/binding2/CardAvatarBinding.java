/*
 * Binds an avatar image, a card container and a title under a ConstraintLayout root, which getRoot
 * returns. Its fields and constructor order match AvatarCardBinding: root, avatar, card, title.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class CardAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final GTextView titleText;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Every field takes its argument in declaration order. A caller written for AvatarCardBinding
     * therefore passes the same sequence here.
     */
    public CardAvatarBinding(@NonNull ConstraintLayout constraintLayout, @NonNull SimpleDraweeView simpleDraweeView, @NonNull CardView cardView, @NonNull GTextView gTextView) {
        this.rootLayout = constraintLayout;
        this.avatarImage = simpleDraweeView;
        this.cardContainer = cardView;
        this.titleText = gTextView;
    }
}
