package app.viewbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.kwdy.lgradient.GradientConstraintLayout;
import com.renvenia.android.h.intelligence.R;

/** Holds the views of the live tutor's action bar ({@code ppl_layout_g_live_tutor_action_bar}). */
public final class ElsaZoTutorActionBarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView inputButton;

    @NonNull
    public final ImageView cameraButton;

    @NonNull
    public final GradientConstraintLayout voiceButtonContainer;

    @NonNull
    public final ImageView pauseOrStartButton;

    @NonNull
    public final RecyclerView shortcutList;

    @NonNull
    public final ViewBinding recorderTips;

    public ElsaZoTutorActionBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView inputButton,
            @NonNull ImageView cameraButton, @NonNull GradientConstraintLayout voiceButtonContainer,
            @NonNull ImageView pauseOrStartButton, @NonNull RecyclerView shortcutList,
            @NonNull ViewBinding recorderTips) {
        this.rootView = rootView;
        this.inputButton = inputButton;
        this.cameraButton = cameraButton;
        this.voiceButtonContainer = voiceButtonContainer;
        this.pauseOrStartButton = pauseOrStartButton;
        this.shortcutList = shortcutList;
        this.recorderTips = recorderTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Binds the views under [rootView]; a missing one fails with its resource name. */
    @NonNull
    public static ElsaZoTutorActionBarBinding bind(@NonNull View rootView) {
        return new ElsaZoTutorActionBarBinding((ConstraintLayout) rootView,
                require(rootView, R.id.inputButton), require(rootView, R.id.cameraButton),
                require(rootView, R.id.voiceButtonContainer), require(rootView, R.id.pauseOrStartButton),
                require(rootView, R.id.shortcutList),
                recorderTipsBinding(require(rootView, R.id.recorderTips)));
    }

    /** The included tips layout binds no view of its own, only its root. */
    private static ViewBinding recorderTipsBinding(View tipsRoot) {
        return () -> tipsRoot;
    }

    static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
