/*
 * Binds a text item: a ConstraintLayout root holding one text view, both supplied to the
 * constructor, with getRoot returning the root.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;

import androidx.viewbinding.ViewBinding;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final GTextView textView;

    public TextItemBinding(@NonNull final ConstraintLayout root,
            @NonNull final GTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
