package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.icon.PressImageView;
import com.ss.android.ui_standard.swipe.SwipeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a swipe row: the SwipeLayout root, its content, icon, title, and the top and bottom
 * dividers. The constructor only stores the references and checks nothing.
 */
public final class SwipeItemBinding implements ViewBinding {
    @NonNull
    public final SwipeLayout root;
    
    @NonNull
    public final ConstraintLayout contentLayout;
    
    @NonNull
    public final PressImageView actionIcon;
    
    @NonNull
    public final View dividerTop;
    
    @NonNull
    public final View dividerBottom;
    
    @NonNull
    public final GTextView titleText;

    public SwipeItemBinding(@NonNull final SwipeLayout root,
            @NonNull final ConstraintLayout contentLayout, @NonNull final PressImageView actionIcon,
            @NonNull final View dividerTop, @NonNull final View dividerBottom,
            @NonNull final GTextView titleText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.actionIcon = actionIcon;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The SwipeLayout itself is the root view handed out.
        return root;
    }

}
