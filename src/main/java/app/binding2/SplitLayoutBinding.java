/*
 * Wraps a constraint-layout root and one SplitLayout component. Instances come only from the
 * constructor, which stores views the caller has already found.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.splitlayout.SplitLayout;

public final class SplitLayoutBinding implements ViewBinding {

    /**
     * 根约束布局
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 分隔组件实例
     */
    @NonNull
    public final SplitLayout splitLayout;

    /**
     * Stores both references as given; the two parameter types differ, so a swapped call does not
     * compile.
     */
    public SplitLayoutBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull SplitLayout splitLayout) {
        this.rootLayout = rootLayout;
        this.splitLayout = splitLayout;
    }

    /**
     * 提供根视图，满足 {@link ViewBinding} 要求。
     *
     * @return 根布局实例
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer constraint layout, not `splitLayout`, so callers attach the whole
        // layout through this view.
        return rootLayout;
    }
}
