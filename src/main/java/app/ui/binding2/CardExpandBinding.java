/*
 * Binds an expandable card: an avatar, title and subtitle text, a divider, an expandable layout
 * and two Lottie animation views. The CardView passed first is the root that getRoot returns. All
 * views arrive already resolved.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.android.ui_standard.ExpandableConstraintLayout;
import com.ss.android.ui_standard.animate.SafeLottieView;

public final class CardExpandBinding implements ViewBinding {
    @NonNull
    public final CardView cardRoot;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final View divider;

    @NonNull
    public final ExpandableConstraintLayout expandLayout;

    @NonNull
    public final SafeLottieView lottieBottom;
    @NonNull
    public final SafeLottieView lottieTop;

    @NonNull
    public final GTextView subtitleText;

    @NonNull
    public final GTextView titleText;

    @NonNull
    @Override
    public final View getRoot() {
        return this.cardRoot;
    }

    /**
     * The two SafeLottieView arguments are separated by position: the fourth becomes lottieTop and
     * the sixth becomes lottieBottom. Likewise, the seventh GTextView is titleText and the eighth
     * is subtitleText, so swapping them compiles but shows text in the wrong place.
     */
    public CardExpandBinding(@NonNull CardView cardView, @NonNull View view, @NonNull SimpleDraweeView simpleDraweeView, @NonNull SafeLottieView safeLottieView, @NonNull ExpandableConstraintLayout expandableConstraintLayout, @NonNull SafeLottieView safeLottieView2, @NonNull GTextView gTextView, @NonNull GTextView gTextView2) {
        this.cardRoot = cardView;
        this.divider = view;
        this.avatarImage = simpleDraweeView;
        this.lottieTop = safeLottieView;
        this.lottieBottom = safeLottieView2;
        this.titleText = gTextView;
        this.subtitleText = gTextView2;
        this.expandLayout = expandableConstraintLayout;
    }
}
