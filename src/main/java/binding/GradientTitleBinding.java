/*
 * Binds a gradient root layout with a title text view and a subtitle text view. It has no inflate
 * method, so callers must supply already-found views to the constructor. getRoot returns the
 * gradient layout itself.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GTextView;

import androidx.viewbinding.ViewBinding;

public final class GradientTitleBinding implements ViewBinding {
    @NonNull
    public final GradientConstraintLayout root;
    
    @NonNull
    public final GTextView titleText;
    
    @NonNull
    public final GTextView subtitleText;

    public GradientTitleBinding(@NonNull final GradientConstraintLayout root,
            @NonNull final GTextView titleText, @NonNull final GTextView subtitleText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
