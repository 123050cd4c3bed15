package binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.bytedance.android.ehi.ui.view.GEditText;
import com.bytedance.android.ehi.ui.view.icon.PressImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an input bar. There is no inflate method here, so callers pass in every view,
 * none of them null.
 */
public final class InputBarBinding implements ViewBinding {
    @NonNull
    public final GradientConstraintLayout root;
    
    @NonNull
    public final PressImageView leftIcon;
    
    @NonNull
    public final PressImageView rightIcon;
    
    @NonNull
    public final GEditText inputText;

    public InputBarBinding(@NonNull final GradientConstraintLayout root,
            @NonNull final PressImageView leftIcon, @NonNull final PressImageView rightIcon,
            @NonNull final GEditText inputText) {
        this.root = root;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.inputText = inputText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The gradient layout is handed out as a plain View to satisfy ViewBinding.
        return root;
    }

}
