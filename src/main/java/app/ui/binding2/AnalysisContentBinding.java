/*
 * Inflates an analysis header layout and binds its rotating text and title views. inflate creates
 * the view tree, checks that the required children exist by ID, and returns a binding whose root
 * is the fading container. If any required child is missing, it throws and names that ID instead
 * of returning a partly filled binding.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.rotatetext.RotateAnimText;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

public final class AnalysisContentBinding implements ViewBinding {
    @NonNull
    public final FadeInOutConstraintLayout fadeContainer;

    @NonNull
    public final RotateAnimText rotateText;

    @NonNull
    public final GTextView titleText;

    @NonNull
    @Override
    public final View getRoot() {
        return this.fadeContainer;
    }

    public AnalysisContentBinding(@NonNull FadeInOutConstraintLayout fadeInOutConstraintLayout, @NonNull RotateAnimText rotateAnimText, @NonNull GTextView gTextView) {
        this.fadeContainer = fadeInOutConstraintLayout;
        this.rotateText = rotateAnimText;
        this.titleText = gTextView;
    }

    /**
     * The parent may be null because it is used only to build layout params. With attachToRoot
     * false, the inflated tree is never added to it, so the caller attaches getRoot() itself.
     */
    @NonNull
    public static AnalysisContentBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.ppl_analysis_content_layout, viewGroup, false);
        // i always holds the ID being looked up. When a lookup returns null, control falls through
        // to the throw with i still set to that failing ID.
        int i = R.id.analysisContent;
        RotateAnimText rotateAnimText = (RotateAnimText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.analysisContent);
        if (rotateAnimText != null) {
            i = R.id.analysisTitle;
            GTextView gTextView = (GTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.analysisTitle);
            if (gTextView != null) {
                i = R.id.colon;
                // The colon view must be present for inflate to succeed. The binding only checks
                // for it and keeps no reference.
                GTextView gTextView2 = (GTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.colon);
                if (gTextView2 != null) {
                    // The inflated root is cast directly, so the layout's top element must be a
                    // FadeInOutConstraintLayout or this line throws ClassCastException.
                    return new AnalysisContentBinding((FadeInOutConstraintLayout) inflate, rotateAnimText, gTextView);
                }
            }
        }
        // The resource name, not the raw integer, goes into the message. For example, if
        // analysisTitle is absent, i was set to R.id.analysisTitle before its lookup and the error
        // names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
