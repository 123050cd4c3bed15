package app.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.bytedance.android.ehi.ui.view.button.GButton;

/**
 * Holds the live tutor's use-limit views: the crowded panel viewUseLimit and the upgrade panel
 * viewUseLimitForNormal with its title and subtitle texts. Both texts and both panels share a type,
 * so constructor argument order matters.
 */
public final class ButtonBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final GTextView titleText;

    @NonNull
    public final GTextView subtitleText;

    @NonNull
    public final ConstraintLayout viewUseLimit;

    @NonNull
    public final ConstraintLayout viewUseLimitForNormal;

    public ButtonBinding(@NonNull ConstraintLayout rootView, @NonNull GButton btnUseLimit,
            @NonNull GButton btnUseLimitForNormal, @NonNull GTextView titleText, @NonNull GTextView subtitleText,
            @NonNull ConstraintLayout viewUseLimit, @NonNull ConstraintLayout viewUseLimitForNormal) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.viewUseLimit = viewUseLimit;
        this.viewUseLimitForNormal = viewUseLimitForNormal;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
