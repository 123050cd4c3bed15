/*
 * Inflates a grid cell whose GradientConstraintLayout root holds two ViewStubs, an animation view
 * and two text views, and binds them to final fields. The stubs are kept unexpanded, so callers
 * inflate them later if needed, and getRoot returns the gradient layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.renvenia.android.h.intelligence.R;
import com.bytedance.android.ehi.ui.view.GTextView;

public final class LottieStubBinding implements ViewBinding {
    @NonNull
    public final GradientConstraintLayout root;

    /**
     * A ViewStub removes itself from its parent when inflated, so after that this field no longer
     * points into the view tree. Use the view that its inflate call returns instead.
     */
    @NonNull
    public final ViewStub firstStub;

    @NonNull
    public final ViewStub secondStub;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final GTextView primaryText;

    @NonNull
    public final GTextView secondaryText;

    public LottieStubBinding(
            @NonNull GradientConstraintLayout root,
            @NonNull ViewStub firstStub,
            @NonNull ViewStub secondStub,
            @NonNull LottieAnimationView animationView,
            @NonNull GTextView primaryText,
            @NonNull GTextView secondaryText) {
        this.root = root;
        this.firstStub = firstStub;
        this.secondStub = secondStub;
        this.animationView = animationView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** The home grid's snap cell (photosearch_grid_item_snap). */
    @NonNull
    public static LottieStubBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the same pattern as the feature cell: inflate with attachToRoot false, then call
        // addView only when attachToParent is true, so parent may be null otherwise.
        View root = inflater.inflate(R.layout.photosearch_grid_item_snap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Position matches IDs to fields: homeGridSnapBgStub to firstStub, homeGridSnapLiteBgStub
        // to secondStub, homeGridSnapCamera to animationView, homeGridSnapSubtitle to primaryText
        // and homeGridSnapTitle to secondaryText.
        return new LottieStubBinding((GradientConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.homeGridSnapBgStub),
                ViewBindings.findChildViewById(root, R.id.homeGridSnapLiteBgStub),
                ViewBindings.findChildViewById(root, R.id.homeGridSnapCamera),
                ViewBindings.findChildViewById(root, R.id.homeGridSnapSubtitle),
                ViewBindings.findChildViewById(root, R.id.homeGridSnapTitle));
    }
}
