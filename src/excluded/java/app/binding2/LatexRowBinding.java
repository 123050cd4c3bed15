/*
 * Groups a constraint-layout row with its formula render view and a divider view. Instances come
 * only from the constructor, so the caller supplies views already found in one tree.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.LatexComposeRender;

public final class LatexRowBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * LaTeX 渲染组件。
     */
    @NonNull
    public final LatexComposeRender contentRender;

    /**
     * Typed as a plain View, so only generic View operations such as visibility or background
     * apply without a cast.
     */
    @NonNull
    public final View divider;

    /**
     * Stores each argument as given; nothing verifies that the render and divider are children of
     * `rootLayout`.
     */
    public LatexRowBinding(@NonNull ConstraintLayout rootLayout,
                            @NonNull LatexComposeRender contentRender,
                            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.contentRender = contentRender;
        this.divider = divider;
    }

    /**
     * Provides the root view.
     *
     * @return root view.
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the constraint layout so callers can attach the whole row at once.
        return rootLayout;
    }

}
