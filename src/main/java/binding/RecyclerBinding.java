/*
 * Binds query_main_page_layout: a ConstraintLayout root holding one RecyclerView. inflate builds
 * it by inflating the layout and finding the list by ID, while the constructor takes ready views.
 */
package binding;

import android.view.View;
import com.renvenia.android.h.intelligence.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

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

    /** Inflates query_main_page_layout (attached to parent only when attachToParent). */
    @NonNull
    public static RecyclerBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // When attachToParent is true, LayoutInflater.inflate attaches the result to parent.
        final View rootView = inflater.inflate(R.layout.query_main_page_layout, parent, attachToParent);
        // The casts require a ConstraintLayout root and a RecyclerView under R.id.recyclerView.
        return new RecyclerBinding((ConstraintLayout) rootView,
                (RecyclerView) rootView.findViewById(R.id.recyclerView));
    }
}
