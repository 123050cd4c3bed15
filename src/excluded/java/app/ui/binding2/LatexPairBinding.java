/*
 * Pairs two LaTeX render views under one FrameLayout, which getRoot returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.LatexComposeRender;

public final class LatexPairBinding implements ViewBinding {
    @NonNull
    public final FrameLayout frameRoot;

    @NonNull
    public final LatexComposeRender latexFirst;

    @NonNull
    public final LatexComposeRender latexSecond;

    @NonNull
    @Override
    public final View getRoot() {
        return this.frameRoot;
    }

    /**
     * Both render views have the same type. The second argument becomes latexFirst and the third
     * becomes latexSecond, so the caller's order decides which view shows which formula.
     */
    public LatexPairBinding(@NonNull FrameLayout frameLayout, @NonNull LatexComposeRender latexComposeRender, @NonNull LatexComposeRender latexComposeRender2) {
        this.frameRoot = frameLayout;
        this.latexFirst = latexComposeRender;
        this.latexSecond = latexComposeRender2;
    }
}
