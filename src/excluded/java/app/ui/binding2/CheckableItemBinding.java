/*
 * Groups the views of one checkable row: a check box, a LaTeX render view, an icon and two divider
 * lines inside a fading container. The caller builds it with every view already found. getRoot
 * returns the outer ConstraintLayout, so that is the view to place in a list or parent.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox;
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.LatexComposeRender;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

public final class CheckableItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CopilotCheckBox checkBox;

    @NonNull
    public final FadeInOutConstraintLayout fadeContainer;

    @NonNull
    public final LatexComposeRender latexRender;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Both dividers are plain Views, so position alone decides which is which: the sixth
     * constructor argument is stored as dividerTop and the seventh as dividerBottom.
     */
    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /**
     * Argument order follows the constructor, not the field declarations. Callers must pass the
     * fading container third and the LaTeX render view fourth.
     */
    public CheckableItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull CopilotCheckBox copilotCheckBox, @NonNull FadeInOutConstraintLayout fadeInOutConstraintLayout, @NonNull LatexComposeRender latexComposeRender, @NonNull AppCompatImageView appCompatImageView, @NonNull View view, @NonNull View view2) {
        this.rootLayout = constraintLayout;
        this.checkBox = copilotCheckBox;
        this.fadeContainer = fadeInOutConstraintLayout;
        this.latexRender = latexComposeRender;
        this.iconImage = appCompatImageView;
        this.dividerTop = view;
        this.dividerBottom = view2;
    }
}
