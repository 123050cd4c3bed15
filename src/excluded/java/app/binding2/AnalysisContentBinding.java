/*
 * Binds the three named views of the analysis-content layout so callers can reach them without
 * repeated ID lookups. `inflate` builds a detached view tree from the layout resource. It then
 * looks up each required child in a fixed order and either returns a binding holding the root, the
 * animated text and the title, or throws naming the first ID it could not find. `getRoot` hands
 * back the root so the caller can place it in a container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bytedance.android.ehi.ui.view.GTextView;
import com.renvenia.android.h.intelligence.R;
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.rotatetext.RotateAnimText;
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout;

/**
 * {@link ViewBinding} implementation for {@code fullpage_ppl_analysis_content_layout}.
 */
public final class AnalysisContentBinding implements ViewBinding {

    /**
     * 根布局
     */
    @NonNull
    public final FadeInOutConstraintLayout rootLayout;

    /**
     * 分析内容文本
     */
    @NonNull
    public final RotateAnimText analysisText;

    /**
     * 标题文本
     */
    @NonNull
    public final GTextView analysisTitle;

    /**
     * Stores the references as given and checks nothing, so the non-null contract falls on the
     * caller; `inflate` only reaches this after every lookup succeeded.
     */
    public AnalysisContentBinding(@NonNull FadeInOutConstraintLayout rootLayout,
                                   @NonNull RotateAnimText analysisText,
                                   @NonNull GTextView analysisTitle) {
        this.rootLayout = rootLayout;
        this.analysisText = analysisText;
        this.analysisTitle = analysisTitle;
    }

    /**
     * 返回根视图，满足 {@link ViewBinding} 约定。
     */
    @NonNull
    @Override
    public View getRoot() {
        // Returns the same layout passed to the constructor, which is the view a caller adds to a
        // parent.
        return rootLayout;
    }

    /**
     * Inflate binding from the layout resource.
     */
    @NonNull
    public static AnalysisContentBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                 ViewGroup root) {
        // Passing false means `root` only supplies layout parameters and may be null; the tree
        // stays detached and the caller must add `getRoot()` itself.
        View rootView = layoutInflater.inflate(R.layout.fullpage_ppl_analysis_content_layout, root, false);
        // `id` is reassigned before each lookup so that, on failure, it still holds the ID whose
        // lookup returned null.
        int id;
        id = R.id.analysisContent;
        // The cast assumes the layout declares this ID with that view class; a different class
        // fails with ClassCastException, not the missing-view exception.
        RotateAnimText analysisText = (RotateAnimText) ViewBindings.findChildViewById(R.id.analysisContent, rootView);
        if (analysisText != null) {
            id = R.id.analysisTitle;
            GTextView analysisTitle = (GTextView) ViewBindings.findChildViewById(R.id.analysisTitle, rootView);
            if (analysisTitle != null) {
                id = R.id.colon;
                // The colon view must exist for `inflate` to succeed even though the binding does
                // not keep it.
                GTextView colon = (GTextView) ViewBindings.findChildViewById(R.id.colon, rootView);
                if (colon != null) {
                    // The root cast assumes the layout's top element is a
                    // FadeInOutConstraintLayout.
                    return new AnalysisContentBinding((FadeInOutConstraintLayout) rootView,
                        analysisText, analysisTitle);
                }
            }
        }
        // Reached only when a lookup returned null; for example, if the title is absent, `id` is
        // `R.id.analysisTitle` and the message ends with that ID's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
