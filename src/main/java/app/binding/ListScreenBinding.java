package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvenia.android.h.intelligence.R;

import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup;

/**
 * Holds the views of a list screen; getRoot returns rootLayout.
 */
public final class ListScreenBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ErrorStatusViewGroup errorStatusView;

    /**
     * All three views are required to be non-null and are fixed for the binding's lifetime.
     */
    public ListScreenBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull RecyclerView recyclerView,
                              @NonNull ErrorStatusViewGroup errorStatusView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.errorStatusView = errorStatusView;
    }
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /** The converter's example list page (list_screen). */
    @NonNull
    public static ListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.list_screen, null, false);
        return new ListScreenBinding((ConstraintLayout) root,
                ViewBindings.findChildViewById(root, R.id.recyclerView),
                ViewBindings.findChildViewById(root, R.id.errorStatusView));
    }
}
