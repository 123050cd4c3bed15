/*
 * Binds a page with a ConstraintLayout root, a RecyclerView and an alpha-gradient background
 * layout. It has no inflate method, so the constructor must receive all three views, and getRoot
 * exposes the root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quanotec.business.query.inputpage.uilayer.component.AlphaGradientBgConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final AlphaGradientBgConstraintLayout bgLayout;

    public RecyclerPageBinding(@NonNull final ConstraintLayout root,
            @NonNull final RecyclerView recyclerView,
            @NonNull final AlphaGradientBgConstraintLayout bgLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.bgLayout = bgLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
