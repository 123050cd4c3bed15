/*
 * Binds query_input_page_gauth_ai_hint: a ConstraintLayout root holding one hint text view.
 * inflate builds it, and a missing hint view fails at once rather than leaving a null field.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;

import androidx.viewbinding.ViewBinding;
import viewbinding.ViewFinder;

public final class GauthAiHintBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final GTextView hintContent;

    public GauthAiHintBinding(@NonNull final ConstraintLayout root, @NonNull final GTextView hintContent) {
        this.root = root;
        this.hintContent = hintContent;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static GauthAiHintBinding inflate(@NonNull final LayoutInflater inflater,
            final ViewGroup parent) {
        // Passes false for attachment, so the caller must add the root to a parent itself; parent
        // only supplies layout parameters.
        final View rootView = inflater.inflate(R.layout.query_input_page_gauth_ai_hint, parent, false);
        
        final GTextView hintContent = (GTextView) ViewFinder.findView(R.id.hintContent, rootView);
        // If ViewFinder returns null, this throws a NullPointerException naming the missing
        // resource ID.
        if (hintContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.hintContent)));
        }
        // The root cast requires the layout's top view to be a ConstraintLayout.
        return new GauthAiHintBinding((ConstraintLayout) rootView, hintContent);
    }
}
