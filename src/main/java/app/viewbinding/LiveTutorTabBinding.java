package app.viewbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.renvenia.android.h.intelligence.R;

/** Holds the views of the live tutor tab layout: the container its lynx page shows in. */
public final class LiveTutorTabBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    public LiveTutorTabBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Binds the views of {@code fragment_live_tutor_tab}. */
    @NonNull
    public static LiveTutorTabBinding bind(@NonNull View rootView) {
        return new LiveTutorTabBinding((FrameLayout) rootView, rootView.findViewById(R.id.liveTutorTabContainer));
    }
}
