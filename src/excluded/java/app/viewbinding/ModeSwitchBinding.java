/*
 * Wraps the root ConstraintLayout passed to its constructor and returns it from getRoot; rootView
 * is its only field.
 */
package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.pribelor.business.glivetutor.tutorchat.TutorChatModeSwitchView;

public final class ModeSwitchBinding implements k3.a_2 {
    @NonNull
    public final ConstraintLayout rootView;

    public ModeSwitchBinding(@NonNull ConstraintLayout rootView,
            @NonNull TutorChatModeSwitchView contentLayout, @NonNull GTextView dismissButton) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
