package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.renvenia.android.h.intelligence.R;

/** View binding of the layout ppl_copilot_check_box_layout, merged into its host frame. */
public final class CopilotCheckBoxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ImageView initOrDone;
    @NonNull
    public final LottieAnimationView loading;
    @NonNull
    public final LottieAnimationView doneAnim;

    private CopilotCheckBoxBinding(@NonNull FrameLayout rootView, @NonNull ImageView initOrDone,
            @NonNull LottieAnimationView loading, @NonNull LottieAnimationView doneAnim) {
        this.rootView = rootView;
        this.initOrDone = initOrDone;
        this.loading = loading;
        this.doneAnim = doneAnim;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CopilotCheckBoxBinding bind(@NonNull View rootView) {
        int id = R.id.initOrDone;
        ImageView initOrDone = ViewBindings.findChildViewById(rootView, id);
        if (initOrDone != null) {
            id = R.id.loading;
            LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
            if (loading != null) {
                id = R.id.doneAnim;
                LottieAnimationView doneAnim = ViewBindings.findChildViewById(rootView, id);
                if (doneAnim != null) {
                    return new CopilotCheckBoxBinding((FrameLayout) rootView, initOrDone, loading, doneAnim);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
