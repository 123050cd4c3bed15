/*
 * Groups a ConstraintLayout root with two CardView instances and an AppCompatImageView in final
 * fields, set once by the constructor. getRoot returns the root so the whole layout can be
 * attached.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CardView leftCard;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final CardView rightCard;

    /**
     * leftCard and rightCard share a type, so swapping those two arguments compiles without error.
     */
    public CardImageBinding(
            @NonNull ConstraintLayout root,
            @NonNull CardView leftCard,
            @NonNull AppCompatImageView imageView,
            @NonNull CardView rightCard) {
        this.root = root;
        this.leftCard = leftCard;
        this.imageView = imageView;
        this.rightCard = rightCard;
    }

    /**
     * Returns root rather than either card.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
