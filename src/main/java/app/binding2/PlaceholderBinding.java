/*
 * Exposes a constraint-layout root for a placeholder view through `getRoot`. Instances are built
 * only through the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;

public final class PlaceholderBinding implements ViewBinding {

    /**
     * 根约束布局
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The constructor takes the root first, followed by two GTextView arguments.
     */
    public PlaceholderBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull GTextView titleText,
                               @NonNull GTextView descriptionText) {
        // `rootLayout` is the only field, so `getRoot` is this binding's single accessor.
        this.rootLayout = rootLayout;
    }

    /**
     * 返回根视图，满足 {@link ViewBinding} 约定。
     *
     * @return 根布局
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
