/*
 * Binds query_main_page_input_layout: a LinearLayout root holding a gradient layout and two text
 * views. Callers either inflate it through inflate, which looks up the children by ID, or pass
 * ready views to the constructor. getRoot exposes the LinearLayout for adding to a parent.
 */
package binding;

import android.view.View;
import com.renvenia.android.h.intelligence.R;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;

import androidx.viewbinding.ViewBinding;

public final class DualTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    
    @NonNull
    public final GradientConstraintLayout gradientLayout;
    
    @NonNull
    public final GTextView firstText;
    
    @NonNull
    public final GTextView secondText;

    public DualTextBinding(@NonNull final LinearLayout root,
            @NonNull final GradientConstraintLayout gradientLayout,
            @NonNull final GTextView firstText, @NonNull final GTextView secondText) {
        this.root = root;
        this.gradientLayout = gradientLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Returns the LinearLayout that was given to the constructor, not the gradient layout.
        return root;
    }

    /** Inflates query_main_page_input_layout (attached to parent only when attachToParent). */
    @NonNull
    public static DualTextBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent,
            final boolean attachToParent) {
        // The attachToParent flag goes straight to LayoutInflater.inflate, and parent is still
        // used for layout parameters when the flag is false.
        final View rootView = inflater.inflate(R.layout.query_main_page_input_layout, parent, attachToParent);
        // The cast needs the view returned by inflate to be a LinearLayout, or it throws
        // ClassCastException; the children are taken from it by their IDs.
        return new DualTextBinding((LinearLayout) rootView,
                (GradientConstraintLayout) rootView.findViewById(R.id.gradientLayout),
                (GTextView) rootView.findViewById(R.id.firstText),
                (GTextView) rootView.findViewById(R.id.secondText));
    }
}
