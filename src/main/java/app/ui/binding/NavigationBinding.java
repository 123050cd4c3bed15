/*
 * Wraps a ConstraintLayout root and a FrameLayout in final fields; getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.navigation.GNavigation;

public final class NavigationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout frameContainer;

    public NavigationBinding(
            @NonNull ConstraintLayout root,
            @NonNull GNavigation navigationContainer,
            @NonNull FrameLayout frameContainer) {
        // References are stored without null checks; @NonNull rejects nothing at run time.
        this.root = root;
        this.frameContainer = frameContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
