/*
 * Pairs a constraint-layout root with one LinearLayout that holds the main content. Instances come
 * only from the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LinearContainerBinding implements ViewBinding {

    /** 根布局 */
    @NonNull
    public final ConstraintLayout rootLayout;

    /** 主内容容器 */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Stores both references as given; the parameters have different types, so swapping them does
     * not compile.
     */
    public LinearContainerBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    /**
     * 返回根视图。
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the outer constraint layout, not `contentLayout`.
        return rootLayout;
    }
}
