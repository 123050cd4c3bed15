/*
 * Inflates the mode switch layout, adds it to a parent if asked, then binds its background and two
 * label views by id. The inflated root is the container itself, and getRoot returns it.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvenia.android.h.intelligence.R;

/**
 * View binding of the layout tutor_chat_mode_switch: the Study and Chat labels and the highlight
 * behind the selected one, in one constraint container that is also the root.
 */
public final class ModeSwitchBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout modeSwitchContainer;

    @NonNull
    public final View selectedBackground;

    @NonNull
    public final TextView tvStudy;

    @NonNull
    public final TextView tvChat;

    private ModeSwitchBinding(@NonNull ConstraintLayout modeSwitchContainer, @NonNull View selectedBackground,
            @NonNull TextView tvStudy, @NonNull TextView tvChat) {
        this.modeSwitchContainer = modeSwitchContainer;
        this.selectedBackground = selectedBackground;
        this.tvStudy = tvStudy;
        this.tvChat = tvChat;
    }

    @Override
    @NonNull
    public View getRoot() {
        return modeSwitchContainer;
    }

    @NonNull
    public static ModeSwitchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view. addView runs separately, only when attachToParent is true, so parent may be null
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.tutor_chat_mode_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModeSwitchBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws ClassCastException. findViewById
        // also matches the root itself, unlike findChildViewById.
        return new ModeSwitchBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.selectedBackground),
                rootView.findViewById(R.id.tvStudy), rootView.findViewById(R.id.tvChat));
    }
}
