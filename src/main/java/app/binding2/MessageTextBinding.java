/*
 * Wraps a constraint-layout root and a single message text view. Instances come only from the
 * constructor.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;

public final class MessageTextBinding implements ViewBinding {

    /**
     * 根约束布局。
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 文本视图。
     */
    @NonNull
    public final GTextView messageText;

    /**
     * Stores both references unchanged; their types differ, so a misordered call does not compile.
     */
    public MessageTextBinding(@NonNull ConstraintLayout rootLayout,
                               @NonNull GTextView messageText) {
        this.rootLayout = rootLayout;
        this.messageText = messageText;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the constraint layout, not the text view.
        return rootLayout;
    }
}
