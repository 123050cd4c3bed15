/*
 * Binds a rotating animated text inside a fading container, and that container is the root getRoot
 * returns.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.rotatetext.RotateAnimText;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

public final class RotateTextBinding implements ViewBinding {

    /**
     * This method reads fadeContainer, which is declared below it. The field is final and set in
     * the constructor, so it is assigned before any caller can reach this method.
     */
    @NonNull
    @Override
    public final View getRoot() {
        return this.fadeContainer;
    }

    @NonNull
    public final FadeInOutConstraintLayout fadeContainer;

    @NonNull
    public final RotateAnimText rotateText;

    public RotateTextBinding(@NonNull FadeInOutConstraintLayout fadeInOutConstraintLayout, @NonNull RotateAnimText rotateAnimText) {
        this.fadeContainer = fadeInOutConstraintLayout;
        this.rotateText = rotateAnimText;
    }
}
