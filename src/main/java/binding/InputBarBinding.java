/*
 * Binds an input bar: a gradient root holding back and delete press icons and an edit field. It
 * has no inflate method, so it is built only from views passed to the constructor, and getRoot
 * exposes the gradient layout.
 */
package binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GEditText;
import com.bytedance.android.ehi.ui.view.icon.PressImageView;

import androidx.viewbinding.ViewBinding;

public final class InputBarBinding implements ViewBinding {
    @NonNull
    public final GradientConstraintLayout root;
    
    @NonNull
    public final PressImageView backIcon;
    
    @NonNull
    public final PressImageView deleteIcon;
    
    @NonNull
    public final GEditText inputArea;

    public InputBarBinding(@NonNull final GradientConstraintLayout root,
            @NonNull final PressImageView backIcon, @NonNull final PressImageView deleteIcon,
            @NonNull final GEditText inputArea) {
        this.root = root;
        this.backIcon = backIcon;
        this.deleteIcon = deleteIcon;
        this.inputArea = inputArea;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return root;
    }

}
