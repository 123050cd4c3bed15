package bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;

/** View binding of the layout ppl_copilot_source_content_add_item_layout: its root and its name. */
public final class PplCopilotSourceContentAddItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final GTextView name;

    public PplCopilotSourceContentAddItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull GTextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
