/*
 * Exposes a constraint-layout root and a divider view for a list footer, and `getRoot` returns
 * that root. Instances are made only through the constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.button.GButton;

public final class ListFooterBinding implements ViewBinding {

    /**
     * 根约束布局。
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * A plain View, so any view class can be passed here.
     */
    @NonNull
    public final View footerDivider;

    /**
     * `rootLayout` and `footerDivider` are taken from the first and third arguments.
     */
    public ListFooterBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull GButton ignored1,
                              @NonNull View footerDivider,
                              @NonNull RecyclerView ignored2) {
        this.rootLayout = rootLayout;
        this.footerDivider = footerDivider;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the constraint layout given as the first constructor argument.
        return rootLayout;
    }

}
