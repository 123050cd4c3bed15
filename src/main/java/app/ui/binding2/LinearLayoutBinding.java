/*
 * Wraps a single LinearLayout as its own root and returns it from getRoot, with no child
 * references.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public LinearLayoutBinding(@NonNull LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }
}
