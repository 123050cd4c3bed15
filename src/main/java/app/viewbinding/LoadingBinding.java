/*
 * Inflates the loading layout directly into a parent and then finds the error status view under
 * it; the parent itself becomes the root.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvenia.android.h.intelligence.R;
import com.ss.android.ui_standard.widgets.ErrorStatusViewGroup;

/**
 * View binding implementation for layout {@code ppl_layout_g_live_tutor_loading_view}.
 */
public final class LoadingBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ErrorStatusViewGroup errorView;

    public LoadingBinding(@NonNull View rootView, @NonNull ErrorStatusViewGroup errorView) {
        this.rootView = rootView;
        this.errorView = errorView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected with a NullPointerException whose message is the parameter
        // name, before anything is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ppl_layout_g_live_tutor_loading_view, parent);
        // The lookup searches the parent's children and their subtrees, so an errorView id already
        // present elsewhere under the parent can be matched first.
        ErrorStatusViewGroup statusView = ViewBindings.findChildViewById(parent, R.id.errorView);
        if (statusView == null) {
            // getResourceName gives the id's full name in package:type/entry form, so the message
            // names the view that was not found.
            String missingId = parent.getResources().getResourceName(R.id.errorView);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new LoadingBinding(parent, statusView);
    }
}
