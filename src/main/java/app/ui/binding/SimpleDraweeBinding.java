/*
 * Holds six views of a layout, each set once by the constructor: an outer and an inner
 * ConstraintLayout, a FrameLayout, two GTextView instances and a SimpleDraweeView. No inflation or
 * lookup happens here, and getRoot returns the outer layout for attaching.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.facebook.drawee.view.SimpleDraweeView;

public final class SimpleDraweeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final GTextView titleText;

    @NonNull
    public final GTextView subtitleText;

    @NonNull
    public final SimpleDraweeView imageView;

    /**
     * root and innerLayout share a type, as do titleText and subtitleText, so a swapped argument
     * compiles without error. Follow this order at call sites.
     */
    public SimpleDraweeBinding(
            @NonNull ConstraintLayout root,
            @NonNull ConstraintLayout innerLayout,
            @NonNull FrameLayout frameContainer,
            @NonNull GTextView titleText,
            @NonNull GTextView subtitleText,
            @NonNull SimpleDraweeView imageView) {
        this.root = root;
        this.innerLayout = innerLayout;
        this.frameContainer = frameContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
