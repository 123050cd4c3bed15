/*
 * Inflates a grid cell whose top view is a GradientConstraintLayout and binds its image child and
 * two text children. The constructor can also be called directly with views the caller already
 * holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.renvenia.android.h.intelligence.R;
import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class GradientTextBinding implements ViewBinding {
    @NonNull
    public final GradientConstraintLayout root;

    @NonNull
    public final SimpleDraweeView imageView;

    @NonNull
    public final GTextView primaryText;

    @NonNull
    public final GTextView secondaryText;

    public GradientTextBinding(
            @NonNull GradientConstraintLayout root,
            @NonNull SimpleDraweeView imageView,
            @NonNull GTextView primaryText,
            @NonNull GTextView secondaryText) {
        this.root = root;
        this.imageView = imageView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    /** The home grid's feature cell (photosearch_grid_item_feature). */
    @NonNull
    public static GradientTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent to build the root's layout params,
        // but leaves the attaching to the step below.
        View root = inflater.inflate(R.layout.photosearch_grid_item_feature, parent, false);
        // parent is dereferenced only here, so it may be null when attachToParent is false.
        if (attachToParent) {
            parent.addView(root);
        }
        // Arguments are matched by position: homeGridFeatureIcon goes to imageView,
        // homeGridFeatureSubtitle to primaryText and homeGridFeatureTitle to secondaryText.
        // findChildViewById returns null for an absent ID, and that null is stored as is.
        return new GradientTextBinding((GradientConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.homeGridFeatureIcon),
                ViewBindings.findChildViewById(root, R.id.homeGridFeatureSubtitle),
                ViewBindings.findChildViewById(root, R.id.homeGridFeatureTitle));
    }
}
