/*
 * Pairs an animated constraint-layout root with a Flow helper. Instances are made only through the
 * constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;

import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

public final class TagFlowBinding implements ViewBinding {

    /**
     * 根视图
     */
    @NonNull
    public final FadeInOutConstraintLayout rootLayout;

    /**
     * Flow 布局辅助
     */
    @NonNull
    public final Flow tagFlow;

    /**
     * Flow positions only views it references inside the same ConstraintLayout, so tag views must
     * be children of `rootLayout` for it to place them.
     */
    public TagFlowBinding(@NonNull FadeInOutConstraintLayout rootLayout,
                           @NonNull Flow tagFlow) {
        this.rootLayout = rootLayout;
        this.tagFlow = tagFlow;
    }

    /**
     * 返回根视图以满足 {@link ViewBinding} 约定。
     *
     * @return 根布局实例
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the animated root; the Flow helper has no visible content of its own.
        return rootLayout;
    }
}
