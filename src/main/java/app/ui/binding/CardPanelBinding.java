/*
 * Gathers eleven views of a layout into final fields set by the constructor. They include front
 * and back CardView instances, a GButton, a GTextView and several plain View bars. Nothing here
 * inflates or finds views: callers build the binding from views they already hold, and getRoot
 * returns the outer ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.button.GButton;

public final class CardPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final GButton actionButton;

    @NonNull
    public final GTextView titleText;

    @NonNull
    public final CardView cardFront;

    @NonNull
    public final View cardShadow;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final CardView cardBack;

    @NonNull
    public final View topBar;

    @NonNull
    public final View bottomBar;

    /**
     * Parameters are matched by position, and several share a type: divider, cardShadow, topBar
     * and bottomBar are all View. Swapping two of them compiles silently, so keep call sites in
     * this order.
     */
    public CardPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull View divider,
            @NonNull GButton actionButton,
            @NonNull GTextView titleText,
            @NonNull CardView cardFront,
            @NonNull View cardShadow,
            @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageView iconImage,
            @NonNull CardView cardBack,
            @NonNull View topBar,
            @NonNull View bottomBar) {
        this.root = root;
        this.divider = divider;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.cardFront = cardFront;
        this.cardShadow = cardShadow;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.cardBack = cardBack;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
    }

    /**
     * Returns root, not contentLayout, though both are ConstraintLayout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
