package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Pairs a ConstraintLayout root with a RecyclerView. Unlike RecyclerPageBinding, it holds no
 * background layout.
 */
public final class RecyclerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerBinding(@NonNull final ConstraintLayout root,
            @NonNull final RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
