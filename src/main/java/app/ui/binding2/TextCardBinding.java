/*
 * Wraps a ConstraintLayout root, which getRoot returns, and the single GTextView it contains. Both
 * are fixed at construction.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;

public final class TextCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final GTextView textView;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public TextCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull GTextView gTextView) {
        this.rootLayout = constraintLayout;
        this.textView = gTextView;
    }
}
